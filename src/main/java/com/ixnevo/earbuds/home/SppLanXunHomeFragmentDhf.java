/*
 * Home screen for one connected headset, driven by an LxBaseViewModel. Observers copy the device's
 * battery, work mode, 3D effect and EQ preset into the bound views, using setCheckedNoEvent so
 * that showing device state never fires the switch listeners. When the active device changes, the
 * address, pid and vid are stored, its saved CommonDevice record is loaded, rows are shown or
 * hidden for type-8 devices, and product pictures are fetched and cached. Click and switch
 * listeners send work-mode, 3D and EQ commands through the view model. All of them share one
 * 1-second click filter.
 */
package com.ixnevo.earbuds.home;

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
import com.ixnevo.earbuds.R;
import com.ixnevo.earbuds.databinding.FragmentSppLanXunHomeDhfBinding;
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
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.fragment.EarphoneHomeFragment;
import dhf.lib.home.fragment.EqFragment;
import dhf.lib.home.fragment.KeySettingFragment;
import dhf.lib.home.fragment.SearchDeviceFragment;
import dhf.lib.home.lanxun.devicemanager.cmd.Request;
import dhf.lib.home.lanxun.devicemanager.cmd.request.EqRequest;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;
import dhf.lib.home.lanxun.devicemanager.models.RemoteEqSetting;
import dhf.lib.home.lanxun.setting.LxEarbudsDeviceInfoFragment;
import dhf.lib.home.lanxun.viewmodels.LxBaseViewModel;
import dhf.lib.home.suoai.SuoAiUtils;
import dhf.lib.home.utils.EqCacheUtil;
import dhf.lib.home.utils.LocationHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SppLanXunHomeFragmentDhf extends MyBaseFragment<FragmentSppLanXunHomeDhfBinding, LxBaseViewModel> {

    /**
     * Set by onActiveDeviceChanged. Before the first device arrives, onResume can reach
     * getProductPic while this is still null and pid and vid are still 0.
     */
    private String mac;
    private int vid;
    private int pid;

    private EarphoneHomeFragment earphoneHomeFragment;

    /**
     * Picture URLs hold "" until getProductPic succeeds, so an empty mainImgUrl means the pictures
     * are not loaded yet and onResume and the 5-second check retry. Both searchMainImgUrl and
     * infoImgUrl take the info picture.
     */
    private String searchImgUrl = "";
    private String mainImgUrl = "";
    private String searchMainImgUrl = "";
    private String infoImgUrl = "";
    private DevicePicBean devicePicBean;

    /**
     * Saved record for the active address, or null when none exists. A devType of 8 switches both
     * the layout and the EQ naming.
     */
    private CommonDevice commonDevice;
    /**
     * Last EQ reported by the device. Turning cinema off sends this back so the device returns to
     * the user's preset.
     */
    private RemoteEqSetting mRemoteEqSetting;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view model's resources once the fragment is finally destroyed.
        viewModel.release();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Time of the last click isFastClick accepted. Every guarded control shares it, so a tap on
     * one switch blocks the others for a second.
     */
    private long clickTime = 0L;

    @Override
    public void initData() {
        super.initData();
        // The parent must be an EarphoneHomeFragment, as the cast requires. getProductPic uses it
        // to bind the device and show the connected dialog.
        earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        setListener();

        // The search row keeps its layout default unless DhfApp.mHomeFunction is set. Then the app
        // switch decides whether it shows.
        if (DhfApp.mHomeFunction != null) {
            binding.searchDeviceRel.setVisibility(BaseApplication.getBaseInstance()
                    .getDhfSwitch().hasSearchDevice() ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Active-device changes are observed on the fragment's lifecycle, while the rows below
        // follow the view lifecycle.
        viewModel.getActiveDevice().observe(this, this::onActiveDeviceChanged);

        viewModel.getDevicePower().observe(getViewLifecycleOwner(), power -> {
            KLog.d("DevicePower = " + JSON.toJSONString(power));
            if (power == null) return;
            // A level of 0 is shown as "--" and any other value as a percent, so 80 displays
            // "80%".
            int left = power.getLeftSidePower().getPowerLevel();
            int right = power.getRightSidePower().getPowerLevel();
            binding.tvBatteryLeftValue.setText(left == 0 ? "--" : left + "%");
            binding.tvBatteryRightValue.setText(right == 0 ? "--" : right + "%");
        });

        viewModel.getDeviceWorkMode().observe(getViewLifecycleOwner(), new Observer<Byte>() {
            @Override
            public void onChanged(Byte aByte) {
                if (aByte == null) return;
                KLog.d("getDeviceWorkMode = " + aByte.toString());
                // Any non-zero mode means game and 0 means music. A value of 1 selects the game
                // icon and text and clears the music ones.
                binding.modeGameIcon.setSelected(aByte != 0);
                binding.modeGameTv.setSelected(aByte != 0);
                binding.modeMusicIcon.setSelected(aByte == 0);
                binding.modeMusicTv.setSelected(aByte == 0);

                binding.gamingSwitchSb.setCheckedNoEvent(aByte != 0);
                // Game mode only clears the cinema display. It sends nothing, because
                // setCheckedNoEvent does not trigger that switch's listener.
                if (aByte != 0) {
                    binding.cinemaSwitchSb.setCheckedNoEvent(false);
                }
            }
        });

        viewModel.getDeviceSoundEffect3d().observe(getViewLifecycleOwner(), enabled -> {
            if (enabled == null) return;
            KLog.d("getDeviceSoundEffect3d = " + enabled);

            binding.cinemaSwitchSb.setCheckedNoEvent(enabled);
            // 3D sound and the best preset exclude each other on screen, so an active 3D effect
            // clears the best switch.
            if (enabled) {
                binding.bestSwitchSb.setCheckedNoEvent(false);
            }
        });

        viewModel.getDeviceEqSetting().observe(getViewLifecycleOwner(), new Observer<RemoteEqSetting>() {
            @Override
            public void onChanged(RemoteEqSetting remoteEqSetting) {
                if (remoteEqSetting == null) return;
                mRemoteEqSetting = remoteEqSetting;
                byte position = remoteEqSetting.getMode();

                String soundModeName;

                // Modes 0x01 to 0x06 map to named presets. 0x00 and every unknown byte fall to the
                // default name.
                switch (position) {
                    case 0x01:
                        soundModeName = getString(R.string.eq_rock);
                        break;
                    case 0x02:
                        soundModeName = getString(R.string.eq_pop);
                        break;
                    case 0x03:
                        soundModeName = getString(R.string.eq_classical);
                        break;
                    case 0x04:
                        soundModeName = getString(R.string.eq_jazz);
                        break;
                    case 0x05:
                        // Type-8 devices use 0x05 as their best preset, so they show the default
                        // name for it, not country.
                        if (commonDevice != null && commonDevice.getDevType() == 8) {
                            soundModeName = getString(R.string.function_equalizer_preset_default);
                        } else {
                            soundModeName = getString(R.string.eq_country);
                        }
                        break;
                    case 0x06:
                        soundModeName = getString(R.string.eq_user);
                        break;
                    default:
                        soundModeName = getString(R.string.function_equalizer_preset_default);
                        break;
                }

                // The best switch tracks the device: it is on exactly when the mode byte is 0x05,
                // e.g. mode 0x05 on a type-8 device shows the default name with the switch on.
                binding.bestSwitchSb.setCheckedNoEvent(position == 0x05);


                String name = soundModeName;
                KLog.d("position = " + position + " = " + name + " ， gains = " + SuoAiUtils.getByteToString(remoteEqSetting.getGains()));
                binding.soundModeName.setText(name);
                binding.soundModeNameMh1.setText(name);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Retries the picture fetch each time the screen returns while no main picture has loaded,
        // for example after an earlier failure.
        if (TextUtils.isEmpty(mainImgUrl)) {
            getProductPic();
        }
    }

    private void onActiveDeviceChanged(@Nullable ABDevice activeDevice) {
        // With no active device, the parent is told through connectEarbudsChip to switch to the
        // no-device view. Nothing else on this screen is reset.
        if (activeDevice == null) {
            KLog.d("backToNoneDeviceFragment   ");
            viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);

            return;
        }
        LocationHelper.getInstance().startLocation(activeDevice.getDevice());

        binding.tvDeviceName.setText(activeDevice.getName());
        // mac, pid and vid must be set before the database lookup and getProductPic below, which
        // both read them.
        mac = activeDevice.getDevice().getAddress();

        //pid 与 vid
        pid = activeDevice.getCustomPid();
        vid = activeDevice.getCustomVid();
        KLog.d("onActiveDeviceChanged 刷新  name = " + activeDevice.getName() + " mac = " + mac + " pid = " + pid + " vid = " + vid);

        commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mac);

        getProductPic();

        // Asks the view model for this pid/vid's device settings file.
        viewModel.getDeviceSettingFile(pid, vid);

        // Type-8 devices get a reduced layout: no work-mode, music-mode, left-battery or one-key
        // rows, plus the best-mode and EQ-game rows. Cinema and gaming rows are always hidden.
        // Earbuds linked but not saved (the add screen left without choosing them) have no record.
        boolean isLanXunHead = commonDevice != null && commonDevice.getDevType() == 8;
        binding.modeRel.setVisibility(isLanXunHead ? View.GONE : View.VISIBLE);
        binding.bestModeRel.setVisibility(isLanXunHead ? View.VISIBLE : View.GONE);
        binding.eqGameRel.setVisibility(isLanXunHead ? View.VISIBLE : View.GONE);
        binding.cinemaRel.setVisibility(View.GONE);
        binding.gamingRel.setVisibility(View.GONE);
        binding.musicModeRel.setVisibility(isLanXunHead ? View.GONE : View.VISIBLE);
        binding.ivBatteryLeft.setVisibility(isLanXunHead ? View.GONE : View.VISIBLE);
        binding.tvBatteryLeftValue.setVisibility(isLanXunHead ? View.GONE : View.VISIBLE);
        // The left / right words name earbuds; the type-8 headset shows one battery and no word.
        binding.getRoot().findViewById(R.id.tv_battery_left).setVisibility(isLanXunHead ? View.GONE : View.VISIBLE);
        binding.getRoot().findViewById(R.id.tv_battery_right).setVisibility(isLanXunHead ? View.GONE : View.VISIBLE);
        binding.oneKeyRel.setVisibility(isLanXunHead ? View.GONE : View.VISIBLE);
        binding.ivBatteryRight.setImageResource(isLanXunHead ?
                R.drawable.suoai_home_icon_earphone : R.drawable.home_icon_earphone_popup_r);


        // A name containing "mt1" hides the one-key row whatever the type check above decided, so
        // this must stay after that block.
        if (activeDevice.getName() != null && activeDevice.getName().toLowerCase().contains("mt1")) {
            binding.oneKeyRel.setVisibility(View.GONE);
        }

        // HandlerHelper runs this 5 seconds later. It only refetches when no main picture has
        // arrived by then.
        HandlerHelper.postDelayed(() -> {
            if (TextUtils.isEmpty(mainImgUrl)) {
                getProductPic();// 初始化5秒后再确认一次
            }
        }, 5000);
    }

    private boolean clickOneRel;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_spp_lan_xun_home_dhf;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    private void getProductPic() {
        // The callback publishes the result in several places. The parent binds the device with a
        // fixed version and flag and shows a dialog with the induction text. The repository's
        // picture LiveData is posted, the URLs are stored, the main picture is loaded, the search
        // URLs and address are cached, and listeners on the "fresh_mine_location_item" bus are
        // told to refresh.
        ProductPicHelper.getInstance().getProductPic(mac, pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean data) {
                if (earphoneHomeFragment != null) {
                    earphoneHomeFragment.bindDevice(pid, vid, mac,
                            "1.0.0", 1);

                    earphoneHomeFragment.showConnectedDialog(StringUtils.isEmpty(data.getInduction()) ? "" : data.getInduction(), null,
                            ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_CHARGING, true);

                }

                devicePicBean = data;
                Injection.provideMyRepository().connectedDevicePicMLD.postValue(devicePicBean);
                KLog.d("DevicePicBean = " + JSON.toJSONString(data));

                // Missing URLs become "", which keeps the onResume retry check and
                // updateImageView's default-image branch working.
                mainImgUrl = StringUtils.isEmpty(data.getMain()) ? "" : data.getMain();
                searchImgUrl = StringUtils.isEmpty(data.getLarge()) ? "" : data.getLarge();
                searchMainImgUrl = StringUtils.isEmpty(data.getInfo()) ? "" : data.getInfo();
                infoImgUrl = StringUtils.isEmpty(data.getInfo()) ? "" : data.getInfo();
                updateImageView(getContext(), binding.ivBigLogo, mainImgUrl);

                CacheUtil.setSearchMainImgUrl(searchMainImgUrl);
                CacheUtil.setSearchImgUrl(searchImgUrl);
                CacheUtil.setDeviceAddress(mac);
                LiveDataBus.get("fresh_mine_location_item", Integer.class).post(0);

                // A final local copy is needed for the lambda. It also fixes the URL the thread
                // works on even if a later fetch changes the field.
                final String imgUrl = searchImgUrl;
                new Thread(() -> {
                    CacheUtil.setDeviceImg(imgUrl);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // Downloads the search picture only when no bitmap is cached for that URL.
                        // It scales the picture to a 50dp square and caches it off the main
                        // thread. A stream that fails to decode is cached as null.
                        if (CacheUtil.getBitmapByDeviceImgUrl(imgUrl) == null) {

                            try (InputStream in = new URL(imgUrl).openConnection().getInputStream()) {
                                Bitmap bitmap = BitmapFactory.decodeStream(in);

                                if (bitmap != null) {

                                    bitmap = Bitmap.createScaledBitmap(bitmap,
                                            ValueUtil.dp2px(BaseApplication.getInstance(), 50),
                                            ValueUtil.dp2px(BaseApplication.getInstance(), 50),
                                            true);
                                }

                                CacheUtil.setBitmapByDeviceImgUrl(imgUrl, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }

            // Failures are ignored. mainImgUrl stays empty, so onResume or the delayed check will
            // try again.
            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * 防连点过滤
     */
    private boolean isFastClick() {
        // Only accepted clicks move clickTime. With clicks at 0, 600 and 1100 ms, the first is
        // accepted, the second gets the toast and is rejected, and the third is accepted because
        // 1100 − 0 ≥ 1000.
        if (System.currentTimeMillis() - clickTime < 1000) {
            ToastUtils.showShort(getString(R.string.error_code_200416));
            return true;
        } else {
            clickTime = System.currentTimeMillis();
            return false;
        }
    }

    private void setListener() {
        binding.ivBigLogo.setOnClickListener(v -> {

            // Re-reads the record on each click rather than using commonDevice, and does nothing
            // when the address has no saved record.
            CommonDevice deviceByAddress = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(mac);
            if (deviceByAddress == null) return;
            HistoryDevice historyDevice = new HistoryDevice(deviceByAddress);

            Bundle bundle = new Bundle();
            bundle.putSerializable("key_earphone_history_record", historyDevice);

            ContentActivity.startContentActivity(requireActivity(),
                    LxEarbudsDeviceInfoFragment.class.getCanonicalName(), bundle);
        });

        binding.modeGameIcon.setOnClickListener(v -> {
            // Selection changes only when the device reports its work mode, so tapping the already
            // active mode sends nothing.
            if (binding.modeGameIcon.isSelected()) return;
            if (isFastClick()) return;

            modifyHeadsetFunctions(false);
        });

        binding.modeMusicIcon.setOnClickListener(v -> {
            if (binding.modeMusicIcon.isSelected()) return;
            if (isFastClick()) return;

            modifyHeadsetFunctions(true);
        });

        //音乐均衡器调节
        binding.musicModeRel.setOnClickListener(v -> {

            // On type-8 devices 3D is switched off before the EQ screen opens. A fast click there
            // returns from the lambda, so the screen does not open either. Other types open it
            // without the filter.
            if (commonDevice != null && commonDevice.getDevType() == 8) {
                if (isFastClick()) return;
                viewModel.set3dMode(false);
            }

            ContentActivity.startContentActivity(requireActivity(), EqFragment.class.getCanonicalName());
        });

        // Delegates to musicModeRel, so both entries share its type-8 handling and filter.
        binding.mh1EqRel.setOnClickListener(v -> binding.musicModeRel.performClick());

        //按键设置
        binding.keySetRel.setOnClickListener(v -> {
            tryStartIntentKeySetting();
        });

        //一键将媒体音量调至 40%
        binding.oneKeyRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickOneRel blocks repeat taps until the delayed reset runs. This filter is
                // separate from isFastClick.
                if (clickOneRel) return;

                AudioManager audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // The cast truncates: a maximum of 15 gives 6, and 16 gives 6.4, so also 6.
                    // Flags 0 show no system volume UI.
                    int targetVolume = (int) (maxVolume * 0.4);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
                }
                binding.soundTips.setVisibility(View.VISIBLE);

                //1.5秒后恢复

                clickOneRel = true;
                HandlerHelper.postDelayed(() -> {
                    // Skips the reset when the fragment is no longer attached, since binding would
                    // no longer belong to a shown view.
                    if (isDetached() || !isAdded()) return;
                    binding.soundTips.setVisibility(View.GONE);
                    clickOneRel = false;
                }, 1500);
            }
        });


        binding.bestSwitchSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A rejected toggle is undone with setCheckedNoEvent, so the switch returns to its old
            // state without re-entering this listener.
            if (isFastClick()) {
                binding.bestSwitchSb.setCheckedNoEvent(!isChecked);
                return;
            }

            // Each mode byte matches its index in the cached preset list: on sends preset 0x05
            // with entry 5's gains, and off sends 0x00 with entry 0's gains. The request is built
            // before the delay, so it holds the gains cached at click time.
            Request request = isChecked ? EqRequest.PresetEqRequest((byte) 0x05, EqCacheUtil.getPresetEqInfo().getEqInfos().get(5).getValue()) :
                    EqRequest.PresetEqRequest((byte) 0x00, EqCacheUtil.getPresetEqInfo().getEqInfos().get(0).getValue());

            //关闭5d 音效
            viewModel.set3dMode(false);

            HandlerHelper.postDelayed(() -> viewModel.sendRequest(request), 30);//先关闭5d音效，再开启均衡器
        });

        //2D/3D
        binding.cinemaSwitchSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isFastClick()) {
                binding.cinemaSwitchSb.setCheckedNoEvent(!isChecked);
                return;
            }

            // The gaming switch is turned off on the device first, because 3D is turned on only
            // after the 100 ms delay. The switch itself is updated later by the work-mode
            // observer.
            if (isChecked && binding.gamingSwitchSb.isChecked()) {
                modifyHeadsetFunctions(true);
                HandlerHelper.postDelayed(() -> viewModel.set3dMode(true), 100);//先切音乐模式，再开启3d音效
            } else {
                viewModel.set3dMode(isChecked);
            }

            if (!isChecked) {
                // Falls back to preset 0x00 from the cache when the device has not reported an EQ
                // yet.
                Request request = mRemoteEqSetting != null ? EqRequest.PresetEqRequest((byte) mRemoteEqSetting.getMode(), mRemoteEqSetting.getGains()) :
                        EqRequest.PresetEqRequest((byte) 0x00, EqCacheUtil.getPresetEqInfo().getEqInfos().get(0).getValue());

                HandlerHelper.postDelayed(() -> viewModel.sendRequest(request), 500);//延迟500ms 发送
            }
        });

        //游戏模式
        binding.gamingSwitchSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isFastClick()) {
                binding.gamingSwitchSb.setCheckedNoEvent(!isChecked);
                return;
            }

            // Checked means game mode, because modifyHeadsetFunctions takes true for music.
            modifyHeadsetFunctions(!isChecked);
        });

        binding.searchDeviceRel.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The URLs are "" here when no pictures have loaded yet.
            bundle.putString("key_search_device_addr", mac);
            bundle.putString("key_main_device_url", searchMainImgUrl);
            bundle.putString("key_search_device_url", searchImgUrl);
            ContentActivity.startContentActivity(requireActivity(), SearchDeviceFragment.class.getCanonicalName(), bundle);
        });
    }


    private void tryStartIntentKeySetting() {
        // Uses the record cached at the last device change. It does nothing when that device has
        // no saved record.
        if (commonDevice == null) return;
        HistoryDevice historyDevice = new HistoryDevice(commonDevice);

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_earphone_history_record", historyDevice);

        ContentActivity.startContentActivity(requireActivity(), KeySettingFragment.class.getCanonicalName(), bundle);
    }

    private void updateImageView(Context context, ImageView imageView, String url) {
        // Picture callbacks can arrive after the fragment is detached, and a Glide load then could
        // fail on a finished context.
        if (isDetached() || !isAdded()) return;

        if (imageView == null) return;
        int defaultResId = 0;
        // Only the big logo has a default picture. Glide's error fallback uses the same id for
        // other views.
        if (imageView.getId() == R.id.iv_big_logo) {
            //初始图片
            defaultResId = R.drawable.home_image_headphones_default;
        }
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(defaultResId);
        } else if (url.endsWith(".gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(defaultResId)
                    .priority(Priority.IMMEDIATE)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(defaultResId)
                    .priority(Priority.IMMEDIATE)
                    .into(imageView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void modifyHeadsetFunctions(boolean isMusicMode) {
        // Maps true to 0 (music) and false to 1 (game), matching the work-mode observer's reading
        // of 0 as music.
        byte gameMode = (byte) (isMusicMode ? 0 : 1);
        viewModel.setWorkMode(gameMode);
    }
}
