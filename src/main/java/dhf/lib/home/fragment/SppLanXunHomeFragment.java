/*
 * Home screen for a connected earbud device, driven by LiveData from LxBaseViewModel. When the
 * active device changes, it stores mac, pid and vid and reloads the saved CommonDevice. It then
 * fetches product pictures and asks the view model for the device setting file. A null device
 * posts TYPE_NONE_DEVICE so the parent switches to its no-device state. Power, work mode and EQ
 * observers only refresh text and selection state. Click handlers open the detail, EQ, key and
 * search screens or switch work mode; the search screen and CacheUtil reuse the image URLs from
 * the picture response.
 */
package dhf.lib.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.databinding.FragmentSppLanXunHomeBinding;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.devicemanager.models.DevicePower;
import dhf.lib.home.lanxun.devicemanager.models.RemoteEqSetting;
import dhf.lib.home.lanxun.setting.LxEarbudsDeviceInfoFragment;
import dhf.lib.home.lanxun.viewmodels.LxBaseViewModel;
import dhf.lib.home.suoai.SuoAiUtils;
import dhf.lib.home.utils.LocationHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SppLanXunHomeFragment extends MyBaseFragment<FragmentSppLanXunHomeBinding, LxBaseViewModel> {

    /**
     * Filled only by the success callback of getProductPic. They stay empty until then, and stay
     * empty wherever the response lacks a value.
     */
    private String searchImgUrl = "";
    private String mainImgUrl = "";
    private String searchMainImgUrl = "";
    private String infoImgUrl = "";
    /**
     * Set on each non-null active device and read by the click handlers and getProductPic; mac is
     * null until the first device arrives.
     */
    private String mac;
    private int pid;
    private int vid;
    /**
     * Reloaded by address on every device change; tryStartIntentKeySetting does nothing while it
     * is null.
     */
    private CommonDevice commonDevice;


    /**
     * Shared by both mode buttons, so any two accepted mode switches are at least 2000 ms apart.
     */
    private long clickTime = 0; //记录开始点击的时间
    private EarphoneHomeFragment earphoneHomeFragment;
    private DevicePicBean devicePicBean;//设备 图片信息

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_spp_lan_xun_home;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes cleanup to the view model when the fragment itself is destroyed, not when its
        // view is.
        viewModel.release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        // getParentFragment returns null when the fragment is not nested; getProductPic checks for
        // that before using the parent.
        earphoneHomeFragment = ((EarphoneHomeFragment) getParentFragment());
        setListener();
        // Visibility of the search entry is adjusted only when DhfApp.mHomeFunction is set;
        // otherwise the layout's own visibility stays.
        if (DhfApp.mHomeFunction != null) {
            binding.searchDeviceRel.setVisibility(BaseApplication.getBaseInstance().getDhfSwitch().hasSearchDevice() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // This observer uses the fragment as its lifecycle owner, while the other three use the
        // view lifecycle owner.
        viewModel.getActiveDevice().observe(this, new Observer<ABDevice>() {
            @Override
            public void onChanged(ABDevice device) {
                onActiveDeviceChanged(device);
            }
        });

        viewModel.getDevicePower().observe(getViewLifecycleOwner(), new Observer<DevicePower>() {
            @Override
            public void onChanged(DevicePower devicePower) {
                KLog.d("DevicePower = " + JSON.toJSONString(devicePower));
                if (devicePower != null) {
                    int leftLevel = devicePower.getLeftSidePower().getPowerLevel();
                    int rightLevel = devicePower.getRightSidePower().getPowerLevel();
                    // A level of 0 is shown as "--"; for example, left 80 and right 0 display
                    // "80%" and "--".
                    binding.tvBatteryLeftValue.setText(leftLevel == 0 ? "--" : (leftLevel + "%"));
                    binding.tvBatteryRightValue.setText(rightLevel == 0 ? "--" : (rightLevel + "%"));
                }
            }
        });

        viewModel.getDeviceWorkMode().observe(getViewLifecycleOwner(), new Observer<Byte>() {
            @Override
            public void onChanged(Byte workMode) {
                if (workMode == null) {
                    return;
                }
                KLog.d("getDeviceWorkMode = " + workMode.toString());
                // Mode 0 means music and any other value means game. For example, 1 selects the
                // game icon and text and clears music. The mode click handlers read this selected
                // state to ignore taps on the mode already active.
                binding.modeGameIcon.setSelected(workMode != 0);
                binding.modeGameTv.setSelected(workMode != 0);
                binding.modeMusicIcon.setSelected(workMode == 0);
                binding.modeMusicTv.setSelected(workMode == 0);
            }
        });

        viewModel.getDeviceEqSetting().observe(getViewLifecycleOwner(), new Observer<RemoteEqSetting>() {
            @Override
            public void onChanged(RemoteEqSetting setting) {
                if (setting != null) {
                    byte mode = setting.getMode();
                    String eqName;
                    // Modes 1 to 6 map to named presets; 0 or any other value shows the default
                    // preset name.
                    switch (mode) {
                        case 1:
                            eqName = getString(R.string.eq_rock);
                            break;
                        case 2:
                            eqName = getString(R.string.eq_pop);
                            break;
                        case 3:
                            eqName = getString(R.string.eq_classical);
                            break;
                        case 4:
                            eqName = getString(R.string.eq_jazz);
                            break;
                        case 5:
                            eqName = getString(R.string.eq_country);
                            break;
                        case 6:
                            eqName = getString(R.string.eq_user);
                            break;
                        default:
                            eqName = getString(R.string.function_equalizer_preset_default);
                            break;
                    }
                    KLog.d("position = " + mode + " = " + eqName + " ， gains = " + SuoAiUtils.getByteToString(setting.getGains()));


                    binding.soundModeName.setText(eqName);
                }
            }
        });

    }

    private void onActiveDeviceChanged(ABDevice device) {
        // No active device: only the chip state is posted, so the parent can switch screens; the
        // name, images and stored ids keep their previous values.
        if (device == null) {
            KLog.d("backToNoneDeviceFragment   ");
            viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
            return;
        }
        LocationHelper.getInstance().startLocation(device.getDevice());
        binding.tvDeviceName.setText(device.getName());
        // The case-insensitive "mt1" check hides the panel; any other device shows it again.
        if (device.getName() != null && device.getName().toLowerCase().contains("mt1")) {
            binding.oneKeyRel.setVisibility(View.GONE);
        } else {
            binding.oneKeyRel.setVisibility(View.VISIBLE);
        }
        // These must be set before getProductPic and getDeviceSettingFile, which read them.
        mac = device.getDevice().getAddress();
        pid = device.getCustomPid();
        vid = device.getCustomVid();
        KLog.d("onActiveDeviceChanged 刷新  name = " + device.getName() + " mac = " + mac + " pid = " + pid + " vid = " + vid);
        commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mac);

        getProductPic();

        viewModel.getDeviceSettingFile(pid, vid);
    }


    private void backToNoneDeviceFragment() {
        KLog.d("backToNoneDeviceFragment   ");
        viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
    }

    private void setListener() {
        binding.ivBigLogo.setOnClickListener(v -> {
            //获取耳机的历史信息
            CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mac);
            if (commonDevice == null) {
                return;
            }
            HistoryDevice historyDevice = new HistoryDevice(commonDevice);
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_earphone_history_record", historyDevice);
            ContentActivity.startContentActivity(requireActivity(), LxEarbudsDeviceInfoFragment.class.getCanonicalName(), bundle);
        });

        binding.modeGameIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.modeGameIcon.isSelected()) {
                    return;
                }

                // Debounce shared with the music button. A game tap accepted at 0 ms followed by a
                // music tap at 1500 ms shows the toast and is dropped, while a tap at 2100 ms goes
                // through. Rejected taps do not reset the timer.
                if ((System.currentTimeMillis() - clickTime) < 2000) {
                    ToastUtils.showShort(getString(R.string.error_code_200416));
                    return;
                }
                //记录本次点击时间
                clickTime = System.currentTimeMillis();

                // false selects game mode (type 1).
                modifyHeadsetFunctions(false);

            }
        });

        binding.modeMusicIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.modeMusicIcon.isSelected()) {
                    return;
                }

                if ((System.currentTimeMillis() - clickTime) < 2000) {
                    ToastUtils.showShort(getString(R.string.error_code_200416));
                    return;
                }
                //记录本次点击时间
                clickTime = System.currentTimeMillis();

                modifyHeadsetFunctions(true);

            }
        });

        binding.musicModeRel.setOnClickListener(v -> {
            ContentActivity.startContentActivity(requireActivity(), EqFragment.class.getCanonicalName());
        });

        binding.keySetRel.setOnClickListener(v -> {
            tryStartIntentKeySetting();
        });

        binding.musicSwitchSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only turning the switch on acts. Turning it back off after 1 s calls this listener
            // again with false, which does nothing.
            if (isChecked) {
                AudioManager audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Truncates toward zero; for example, a maximum of 15 gives 6.
                    int setVolume = (int) (maxVolume * 0.4);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, setVolume, 0);
                }
                HandlerHelper.postDelayed(() -> {
                    // The delayed work can run after the fragment is removed, so it stops rather
                    // than touching the binding.
                    if (isDetached() || !isAdded()) {
                        return;
                    }
                    binding.musicSwitchSb.setChecked(false);
                    binding.soundTips.setVisibility(View.VISIBLE);
                    HandlerHelper.postDelayed(() -> {
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        binding.soundTips.setVisibility(View.GONE);
                    }, 1500);

                }, 1000);
            }
        });

        binding.searchDeviceRel.setOnClickListener(v -> {
            Bundle args = new Bundle();
            // The URLs are still empty here if the picture request has not succeeded yet.
            args.putString("key_search_device_addr", mac);
            args.putString("key_main_device_url", searchMainImgUrl);
            args.putString("key_search_device_url", searchImgUrl);

            ContentActivity.startContentActivity(requireActivity(), SearchDeviceFragment.class.getCanonicalName(), args);
        });
    }


    private void getProductPic() {
        // onFailed is empty, so a failed request leaves the previous image, URLs and cache
        // untouched.
        ProductPicHelper.getInstance().getProductPic(mac, pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean response) {
                String induction;
                if (earphoneHomeFragment != null) {
                    // The parent is bound with a fixed version string "1.0.0". The connected
                    // dialog gets the induction text, or an empty string when the response has
                    // none.
                    earphoneHomeFragment.bindDevice(pid, vid, mac, "1.0.0");
                    induction = StringUtils.isEmpty(response.getInduction()) ? "" : response.getInduction();
                    earphoneHomeFragment.showConnectedDialog(induction, null, ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_CHARGING, true);
                }

                devicePicBean = response;
                // Shares the picture info with other screens through the repository's LiveData.
                Injection.provideMyRepository().connectedDevicePicMLD.postValue(devicePicBean);


                KLog.d("DevicePicBean = " + JSON.toJSONString(response));
                // An empty main URL is passed as null so updateImageView falls back to the default
                // headphone drawable.
                updateImageView(getContext(), binding.ivBigLogo, StringUtils.isEmpty(response.getMain()) ? null : response.getMain());

                searchImgUrl = StringUtils.isEmpty(response.getLarge()) ? "" : response.getLarge();
                mainImgUrl = StringUtils.isEmpty(response.getMain()) ? "" : response.getMain();
                // searchMainImgUrl and infoImgUrl both come from the info field, while mainImgUrl
                // comes from main.
                searchMainImgUrl = StringUtils.isEmpty(response.getInfo()) ? "" : response.getInfo();
                infoImgUrl = StringUtils.isEmpty(response.getInfo()) ? "" : response.getInfo();
                CacheUtil.setSearchMainImgUrl(searchMainImgUrl);
                CacheUtil.setSearchImgUrl(searchImgUrl);
                CacheUtil.setDeviceAddress(mac);

                // download the device image once and cache a 50dp thumbnail
                final String imgUrl = searchImgUrl;
                // Runs off the main thread because it opens a network stream. The URL is always
                // recorded first. The download happens only for a non-empty URL with no cached
                // bitmap, so each URL is fetched once. IO errors are only printed.
                new Thread(() -> {
                    CacheUtil.setDeviceImg(imgUrl);
                    if (!TextUtils.isEmpty(imgUrl) && CacheUtil.getBitmapByDeviceImgUrl(imgUrl) == null) {
                        try (InputStream in = new URL(imgUrl).openConnection().getInputStream()) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            Bitmap scaledBitmap = null;
                            if (bitmap != null) {
                                // Scales to a 50dp square whatever the source aspect ratio; for
                                // example, at density 3 this is 150 by 150 px.
                                scaledBitmap = Bitmap.createScaledBitmap(bitmap, ValueUtil.dp2px(BaseApplication.getInstance(), 50), ValueUtil.dp2px(BaseApplication.getInstance(), 50), true);
                            } else {
                                // If decoding fails, bitmap is null and null is what gets cached.
                                scaledBitmap = bitmap;
                            }

                            CacheUtil.setBitmapByDeviceImgUrl(imgUrl, scaledBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }


    private void tryStartIntentKeySetting() {
        // Nothing opens until a database record for the current mac has been found in
        // onActiveDeviceChanged.
        if (commonDevice == null) return;
        HistoryDevice historyDevice = new HistoryDevice(commonDevice);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_earphone_history_record", historyDevice);
        ContentActivity.startContentActivity(requireActivity(), KeySettingFragment.class.getCanonicalName(), bundle);
    }


    private void updateImageView(Context context, ImageView imageView, String url) {
        // The picture callback can arrive after the fragment is removed, so loading stops here.
        if (isDetached() || !isAdded()) {
            return;
        }
        if (imageView == null) {
            return;
        }
        // Only the big logo has a fallback drawable; for any other view resId stays 0.
        int resId = 0;
        if (imageView.getId() == R.id.iv_big_logo) {
            resId = R.drawable.home_image_headphones_default;
        }
        // An empty URL skips Glide and shows the fallback directly.
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(resId);
            return;
        }
        // The suffix check is case-sensitive, so a URL ending in ".GIF" takes the bitmap branch.
        if (url.endsWith(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(resId)
                    .priority(Priority.IMMEDIATE)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(resId)
                    .priority(Priority.IMMEDIATE)
                    .into(imageView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    //isMusicMode == true 音乐模式
    private void modifyHeadsetFunctions(boolean isMusicMode) {
        // Uses the same encoding the work-mode observer reads back: 0 for music, 1 for game.
        byte type;
        if (isMusicMode) {
            type = 0;  //音乐模式
        } else {
            type = 1;  //1 游戏模式  0 音乐模式
        }
        viewModel.setWorkMode(type);

    }
}
