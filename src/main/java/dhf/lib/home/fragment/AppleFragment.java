/*
 * Shows the settings screen for one connected earphone: its picture, its name, a battery panel and
 * a list of key bindings. initData reads pid, vid and address from the fragment arguments and
 * inflates three detached battery layouts. It then asks RCSPController for the device's settings
 * info; when that succeeds it loads the device settings file through the view model, stores the
 * device in the database and fetches product pictures. LiveData observers registered in
 * initViewObservable drive the rest: a config update sets currentDeviceType and swaps the matching
 * battery layout into flBattery, and ADV info updates then fill that layout and rebuild the key
 * list. Renaming passes through a nickname dialog and then a dialog that asks whether the change
 * takes effect immediately.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.history.HistoryBluetoothDevice;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.AllDeviceConfigBean;
import dhf.lib.base.bean.DeviceBatteryInfo;
import dhf.lib.base.bean.DeviceConfigBean;
import dhf.lib.base.bean.DeviceConfigBeanNew;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.adapter.AppleHeadsetKeyAdapter;
import dhf.lib.home.bean.KeyBean;
import dhf.lib.home.bean.VoiceModeItem;
import dhf.lib.home.dialog.EditNicknameDialog;
import dhf.lib.home.databinding.FragmentAppleBinding;
import dhf.lib.home.ui.BatteryView;
import dhf.lib.home.utils.MyProductUtil;
import dhf.lib.home.utils.ProductUtil;
import dhf.lib.home.viewModel.AppleViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppleFragment extends MyBaseFragment<FragmentAppleBinding, AppleViewModel> {
    /**
     * Held as a field and used in updateDeviceSettings to look up the history record, which
     * supplies the ADV version for building the key list.
     */
    private final RCSPController mRCSPController = RCSPController.getInstance();
    /**
     * Inflated once with no parent in initBatteryView and swapped in and out of flBattery as the
     * device type changes. Their child views are found by id on every update, so initBatteryView
     * must have run before any battery update or picture refresh touches them.
     */
    private View view_battery_headset, view_battery_tws, view_battery_tws_charging_bin;
    /**
     * Bundle key for the serialized HistoryDevice handed to EarphoneHistoryRecordFragment when the
     * logo is clicked.
     */
    public static final String KEY_EARPHONE_HISTORY_RECORD = "key_earphone_history_record";
    /**
     * Set in the settings callback only when the database already holds a device for the connected
     * address.
     */
    private HistoryDevice record;
    /**
     * Filled as strings from the fragment arguments. Inside the settings callback, local pid and
     * vid variables shadow these, so the picture requests and the database insert never read the
     * fields.
     */
    String pid,vid,address;
    private AppleHeadsetKeyAdapter mKeyAdapter;
    /**
     * Stays 0 until updateDeviceConfig sets it to 1 (single earbud), 2 (TWS) or 3 (TWS with
     * charging case). updateDeviceSettings and updateBatteryImageView branch on it, and while it
     * is 0 neither of them writes to any battery view.
     */
    private int currentDeviceType;
    /**
     * 搜索界面显示图片URL路径
     */
    private String searchImgUrl = "";

    /**
     * URLs copied from the DevicePicBean in the second picture callback. An empty picture field
     * becomes "" rather than null.
     */
    private String mainImgUrl = "";

    private String searchMainImgUrl = "";
    private String infoImgUrl="";
    /**
     * Non-null only after the second picture request succeeds. The first request's callbacks check
     * it so they cannot overwrite the main picture. onError resets it to null, and
     * updateBatteryImageView reads its main URL.
     */
    private DevicePicBean devicePicBean;
    private List<VoiceModeItem> mModeItemList;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_apple;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id under which the base class binds the view model into the
        // layout.
        return BR.deviceSettingViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The arguments must contain key_pid, key_vid and key_address; each value is converted
        // with toString.
        Bundle bundle=getArguments();
        pid=bundle.get("key_pid").toString();
        vid=bundle.get("key_vid").toString();
        address=bundle. get("key_address").toString();
        // The battery layouts are inflated before initDeviceInfo starts, because its callbacks end
        // in updateBatteryImageView, which reads view_battery_headset.
        initBatteryView();
        initDeviceInfo();
        setListener();
    }

    private void initBatteryView() {
        view_battery_headset=LayoutInflater.from(requireActivity()).inflate(R.layout.layout_battery_apple,null);
        view_battery_tws=LayoutInflater.from(requireActivity()).inflate(R.layout.layout_battery_tws_apple,null);
        view_battery_tws_charging_bin=LayoutInflater.from(requireActivity()).inflate(R.layout.layout_battery_tws_charging_bin_modify,null);

    }

    private void initDeviceInfo() {
        // Asks the connected device for its ADV settings. On success this loads the settings file,
        // stores the device and requests pictures; on error it falls back to the default pictures.
        RCSPController.getInstance().getDeviceSettingsInfo(viewModel.getConnectedDevice(), -1, new OnRcspActionCallback<ADVInfoResponse>() {
            @Override
            public void onSuccess(BluetoothDevice device, ADVInfoResponse response) {
                int pid = response.getPid();
                // The vid comes from getUid. These response values are passed to
                // getDeviceSettingFile before any database record can replace them.
                int vid = response.getUid();
                viewModel.getDeviceSettingFile(pid, vid);
                // The address is cached only when the callback's device reports a non-empty one.
                if (!device.getAddress().isEmpty()) {
                    CacheUtil.setDeviceAddress(device.getAddress());
                }
                // The address is read from the view model's connected device, not from the
                // callback argument. When it is empty the method returns here, so no pictures, key
                // list or database insert follow.
                String address = viewModel.getConnectedDevice().getAddress();
                if (StringUtils.isEmpty(address)) {
                    return;
                }

                CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
                new HistoryDevice(commonDevice);
                // A stored record replaces pid and vid with the stored values, so both picture
                // requests and the insert below use the database ids instead of the ones just
                // reported.
                if (commonDevice != null) {
                    record = new HistoryDevice(commonDevice);
                    pid = record.getDevice().getPid();
                    vid = record.getDevice().getVid();
                }


                // This request and the one below both write ivBigLogo, and they finish
                // asynchronously; once the one below has succeeded, its main picture is kept.
                ProductPicHelper.getInstance().getProductPic(device.getAddress(), pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
                    @Override
                    public void onSuccess(DevicePicBean data) {
                        if (devicePicBean != null) return;
                        // Shows the info picture, or the default drawable when info is empty,
                        // unless the second request has already succeeded.
                        updateImageView(getContext(), binding.ivBigLogo, StringUtils.isEmpty(data.getInfo()) ? null : data.getInfo());
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        if (devicePicBean != null) return;
                        //加载默认图片
                        updateImageView(getContext(), binding.ivBigLogo, null);
                    }
                });

                // Attaches mKeyAdapter to the RecyclerView, creating it if needed.
                initKeySettingList();
                // Writes the device under its address, using the reported name and the pid and vid
                // chosen above, so later lookups by address (as in the logo click handler) can
                // find it.
                CommonDevice commonDevice1 = new CommonDevice(device.getAddress(), 2, response.getDeviceName(), pid, vid);
                DbHelper.getInstance().getCommonDeviceDao().insertDevice(commonDevice1);

                ProductPicHelper.getInstance().getProductPic(device.getAddress(), pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
                    @Override
                    public void onSuccess(DevicePicBean data) {
                         // Set before anything else, so that any later callback from the first
                         // request returns early.
                         devicePicBean=data;
                        updateImageView(getContext(), binding.ivBigLogo, StringUtils.isEmpty(data.getMain()) ? null : data.getMain());

                        // Runs after devicePicBean is set, so the single-earbud layout receives
                        // the main picture.
                        updateBatteryImageView();

                        searchImgUrl = StringUtils.isEmpty(data.getLarge()) ? "" : data.getLarge();
                        mainImgUrl = StringUtils.isEmpty(data.getMain()) ? "" : data.getMain();
                        searchMainImgUrl = StringUtils.isEmpty(data.getInfo()) ? "" : data.getInfo();
                        // searchMainImgUrl and infoImgUrl both take the info picture; the large
                        // picture goes to searchImgUrl.
                        infoImgUrl = StringUtils.isEmpty(data.getInfo()) ? "" : data.getInfo();
                        CacheUtil.setSearchMainImgUrl(searchMainImgUrl);
                        CacheUtil.setSearchImgUrl(searchImgUrl);
                        // Copied into a final local for the lambda, because the field can change
                        // if another callback arrives.
                        final String imgUrl = searchImgUrl;
                        // Runs on a separate thread because Android does not allow network access
                        // on the main thread.
                        new Thread(() -> {
                            //保存设备图片路径
                            CacheUtil.setDeviceImg(imgUrl);
                            // Downloads only when the URL is non-empty and no bitmap is cached
                            // under that URL yet.
                            if (!TextUtils.isEmpty(imgUrl) && CacheUtil.getBitmapByDeviceImgUrl(imgUrl) == null) {
                                Bitmap map = null;
                                try {
                                    // 获取图片
                                    try (InputStream in = new URL(imgUrl).openConnection().getInputStream()) {
                                        map = BitmapFactory.decodeStream(in);
                                    }

                                    if (map != null) {
                                        // Scales the decoded image to 50 dp on each side,
                                        // converted to pixels for this application's density,
                                        // before caching it.
                                        Bitmap temp = Bitmap.createScaledBitmap(map, ValueUtil.dp2px(BaseApplication.getInstance(), 50), ValueUtil.dp2px(BaseApplication.getInstance(), 50), true);
                                        CacheUtil.setBitmapByDeviceImgUrl(imgUrl, temp);
                                    } else {
                                        CacheUtil.setBitmapByDeviceImgUrl(imgUrl, map);
                                    }
                                } catch (IOException e) {
                                    // A failed connection or read is only logged, and nothing is
                                    // cached under the URL by this thread.
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // On failure devicePicBean keeps its previous value, so the single-earbud
                        // picture shows the main URL from an earlier success or the default
                        // drawable.
                        updateBatteryImageView();
                    }
                });

            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                // With no settings info available, the picture bean is cleared and both the logo
                // and the battery picture fall back to the default drawable.
                devicePicBean=null;
                updateImageView(getContext(), binding.ivBigLogo, null);

             updateBatteryImageView();

            }
        });
    }

    private void setListener() {

        // Opens the history record screen for the connected device, using the record read from the
        // database by address. It does nothing when there is no connected device or address.
        binding.ivBigLogo.setOnClickListener(v -> {
            if (viewModel.getConnectedDevice() == null) {
                return;
            }
            String address = viewModel.getConnectedDevice().getAddress();
            if (StringUtils.isEmpty(address)) {
                return;
            }

            CommonDevice device = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
            HistoryDevice record = new HistoryDevice(device);
            Bundle args = new Bundle();
            args.putSerializable(AppleFragment.KEY_EARPHONE_HISTORY_RECORD, record);
            ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), args);

        });


        binding.rlModifyName.setOnClickListener(v -> {
            // Pre-fills the dialog with the name currently shown.
            String deviceName = binding.tvName.getText() != null ? binding.tvName.getText().toString() : "";
            EditNicknameDialog editNicknameDialog = new EditNicknameDialog(deviceName, getString(R.string.edit_device_name), 0);
            editNicknameDialog.setIsMax();
            editNicknameDialog.show(getChildFragmentManager(), "EditNicknameDialog");
            editNicknameDialog.setOnConfirmListener(value -> {
                // Rejects empty names and names longer than 18 UTF-8 bytes. For example, 18 ASCII
                // letters (18 bytes) or 6 Chinese characters (3 bytes each, 18 bytes) pass, while
                // 7 Chinese characters (21 bytes) are refused. The dialog stays open on rejection
                // because it is dismissed only after both checks pass.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showShort(getString(R.string.tip_empty_device_name));
                    return;
                } else if (value.getBytes(StandardCharsets.UTF_8).length > 18) {
                    ToastUtils.showShort(getString(R.string.tip_empty_device_name_max));
                    return;
                }
                editNicknameDialog.dismiss();
                showRebootDialog(value);
            });
        });
    }

    /**
     * Asks how the new name should be applied. The left button calls changeDeviceName with false
     * and the right button with true. The dialog cannot be cancelled, so one of the two must be
     * chosen.
     */
    private void showRebootDialog(final String name) {
        String tipsTitle = getString(R.string.device_name_change_tips);
        String tipsMessage = getString(R.string.modify_dev_name_tips);
        SpannableString span = new SpannableString(tipsTitle + tipsMessage);
        // Colours the title range [0, titleLength) and the message range [titleLength, titleLength
        // + messageLength). For example, a 4-character title and a 10-character message give the
        // ranges 0–4 and 4–14.
        int start = 0, end = tipsTitle.length() + start;
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start += tipsTitle.length();
        end = tipsMessage.length() + start;
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title_sub2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog();
        dialog.setTitleText(getString(R.string.tips));
        dialog.setContentText(span.toString());
        dialog.setLeftText(getString(R.string.not_immediately_effective));
        dialog.setRightText(getString(R.string.immediately_effective));
        dialog.setOnLeftButtonClickListener(() -> {
            viewModel.changeDeviceName(name, false);
        });
        dialog.setOnRightButtonClickListener(() -> {
            viewModel.changeDeviceName(name, true);
        });
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed. A
        // true value from deviceRebootMLD closes the host activity.
        viewModel.deviceADVInfoMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);
        viewModel.connectedDeviceConfigMLD.observe(getViewLifecycleOwner(), this::updateDeviceConfig);
        viewModel.deviceRebootMLD.observe(getViewLifecycleOwner(), isReboot->{
            if(isReboot){
                requireActivity().finish();
            }
        });

    }

    /**
     * Picks the battery layout from the device config. A null config requests device info and
     * falls back to the TWS layout. A new-style bean shows the panel only when electric.show is 1;
     * an old-style bean always shows it. The electric values 1, 2 and 3 select a layout, while any
     * other value leaves the previous layout and currentDeviceType unchanged. The method finally
     * requests fresh ADV info and refreshes the battery picture.
     */
    private void updateDeviceConfig(AllDeviceConfigBean deviceConfig) {
        boolean isAdvShow = true;
        // Stays -1 when a new-style bean has no electric entry, so no layout is swapped in.
        int electric = -1;
        if (deviceConfig == null) {
            viewModel.getDeviceInfo();
            currentDeviceType = 2;
            // The panel is emptied before adding a layout because a View can have only one parent,
            // and the stored layouts are reused on every update.
            binding.flBattery.removeAllViews();
            binding.flBattery.addView(view_battery_tws);
        } else {

            if (deviceConfig.isNewConfigBean()) {
                if (deviceConfig.getDeviceConfigBeanNew() != null) {
                    DeviceConfigBeanNew config = deviceConfig.getDeviceConfigBeanNew();
                    if (config.getElectric() != null) {
                        if (config.getElectric().getShow() == 1) {
                            isAdvShow = true;
                        } else {
                            isAdvShow = false;
                        }

                        electric = config.getElectric().getValue();
                    }

                    if (config.getEq() != null) {
                        config.getEq().getShow();
                    }
                    if (config.getKeyCustom() != null) {
                        config.getKeyCustom().getShow();
                    }
                    if (config.getLocation() != null) {
                        config.getLocation().getShow();
                    }

                }
            } else {
                if (deviceConfig.getDeviceConfigBean() != null) {
                    DeviceConfigBean config = deviceConfig.getDeviceConfigBean();
                    electric = config.getElectric();
                    if (config.getEq() != null) {
                        config.getEq().getShow();
                    }
                    if (config.getKeyCustom() != null) {
                        config.getKeyCustom().getShow();
                    }
                    config.getLocation();
                }
            }


            if (isAdvShow) {
                binding.flBattery.setVisibility(View.VISIBLE);
                if (electric == 1) { // 单耳
                    currentDeviceType = 1;
                    binding.flBattery.removeAllViews();
                    binding.flBattery.addView(view_battery_headset);

                } else if (electric == 2) { // tws
                    currentDeviceType = 2;
                    binding.flBattery.removeAllViews();
                    binding.flBattery.addView(view_battery_tws);

                } else if (electric == 3) { // tws带充电仓
                    currentDeviceType = 3;
                    binding.flBattery.removeAllViews();
                    binding.flBattery.addView(view_battery_tws_charging_bin);

                }
            } else {
                binding.flBattery.setVisibility(View.GONE);
            }
        }
        // Requests fresh ADV info so that deviceADVInfoMLD delivers values that are written into
        // the layout just chosen.
        viewModel.updateDeviceADVInfo();
        updateBatteryImageView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes ADV info each time the screen resumes, for example after returning from the
        // key detail screen.
        viewModel.updateDeviceADVInfo();
    }

    /**
     * Reuses the adapter if it exists. Each call adds another item decoration that gives every row
     * a 3 dp bottom gap.
     */
    private void initKeySettingList() {
        if (mKeyAdapter == null) mKeyAdapter = new AppleHeadsetKeyAdapter();
        mKeyAdapter.setOnItemClickListener(mOnItemClickListener);
        binding.rvDeviceSettingsKeyList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDeviceSettingsKeyList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = ValueUtil.dp2px(getContext(), 3);
            }
        });
        binding.rvDeviceSettingsKeyList.setAdapter(mKeyAdapter);
    }

    /**
     * Header rows are ignored. Any other row opens the key detail screen for a result, passing the
     * KeyBean as a parcelable together with the request code shown.
     */
    private final OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            KeyBean keyBean = mKeyAdapter.getItem(position);
            if (null != keyBean && !keyBean.isHeader()) {
                Bundle args = new Bundle();
                args.putParcelable("key_bean", keyBean);
                ContentActivity.startContentActivityForResult(AppleFragment.this, DevSettingsDetailsFragment.class.getCanonicalName(), args, 6537);
            }
        }
    };
    /**
     * 更新电量的图片
     */
    private void updateBatteryImageView() {
        // Only the single-earbud layout gets a picture here; the TWS layouts are left untouched.
        if (currentDeviceType == 1) {
            updateImageView(
                    getContext(),
                    view_battery_headset.findViewById(R.id.iv_battery_headset),
                    devicePicBean != null && !StringUtils.isEmpty(devicePicBean.getMain()) ? devicePicBean.getMain() : null
            );
        }
    }
    /**
     * Rebuilds the key list and fills the battery layout that matches currentDeviceType. With no
     * history device the ADV version is -1, which takes the non-version-3 branches when the key
     * list is built. A null advInfo hides the key list.
     */
    private void updateDeviceSettings(ADVInfoResponse advInfo) {
        if (advInfo != null) {
            HistoryBluetoothDevice historyDevice = mRCSPController.findHistoryBluetoothDevice(viewModel.getConnectedDevice());
            updateKeySettingsList(getKeyListFromADVInfo(advInfo, historyDevice == null ? -1 : historyDevice.getAdvVersion()));

            DeviceBatteryInfo info = new DeviceBatteryInfo();
            binding.tvTitle.setText(R.string.text_device);
            binding.tvName.setText(advInfo.getDeviceName() == null ? "" : advInfo.getDeviceName());
            // A level of 0 is shown as "--"; for example, 80 becomes "80%".
            String leftBattery = advInfo.getLeftDeviceQuantity() == 0 ? "--" : advInfo.getLeftDeviceQuantity() + "%";
            String rightBattery = advInfo.getRightDeviceQuantity() == 0 ? "--" : advInfo.getRightDeviceQuantity() + "%";
            String boxBattery = "--";
            if (currentDeviceType == 1) {
                TextView tv_battery_value = view_battery_headset.findViewById(R.id.tv_battery_value);
                tv_battery_value.setText(leftBattery);
                info.setType(1);
                info.setHeadsetBattery(advInfo.getLeftDeviceQuantity());
            } else if (currentDeviceType == 2) {
                TextView tv_battery_left_value = view_battery_tws.findViewById(R.id.tv_battery_left_value);
                TextView tv_battery_right_value = view_battery_tws.findViewById(R.id.tv_battery_right_value);
                tv_battery_left_value.setText(leftBattery);
                tv_battery_right_value.setText(rightBattery);
                info.setType(2);
                info.setLeftBattery(advInfo.getLeftDeviceQuantity());
                info.setRightBattery(advInfo.getRightDeviceQuantity());
            } else if (currentDeviceType == 3) {
                LinearLayout ll_box = view_battery_tws_charging_bin.findViewById(R.id.ll_box);
                TextView tv_battery_left_value = view_battery_tws_charging_bin.findViewById(R.id.tv_battery_left_value);
                TextView tv_battery_right_value = view_battery_tws_charging_bin.findViewById(R.id.tv_battery_right_value);
                TextView tv_battery_box_value = view_battery_tws_charging_bin.findViewById(R.id.tv_battery_box_value);
                // A positive charging-case level is cached. A reading of 0 falls back to the
                // cached value: a cached "55" shows "55%", and a null or "0" cache becomes "--"
                // followed by "%".
                if(advInfo.getChargingBinQuantity()>0){
                    CacheUtil.setBoxValue(""+advInfo.getChargingBinQuantity());

                }
                if (advInfo.getChargingBinQuantity()>0) {
                    boxBattery = advInfo.getChargingBinQuantity() == 0 ? "--" : advInfo.getChargingBinQuantity() + "%";
                } else {
                    String boxValue = CacheUtil.getBoxValue();
                    if (boxValue == null || boxValue.equals("0")) {
                        boxValue = "--";
                    }
                    boxBattery = boxValue + "%";
                }
                tv_battery_left_value.setText(leftBattery);
                tv_battery_right_value.setText(rightBattery);
                tv_battery_box_value.setText(boxBattery);
                BatteryView bv_left = view_battery_tws_charging_bin.findViewById(R.id.bv_left);
                BatteryView bv_right = view_battery_tws_charging_bin.findViewById(R.id.bv_right);
                BatteryView bv_box = view_battery_tws_charging_bin.findViewById(R.id.bv_box);
                // The battery icons receive the raw levels, including 0.
                bv_left.setPower(advInfo.getLeftDeviceQuantity());
                bv_right.setPower(advInfo.getRightDeviceQuantity());
                bv_box.setPower(advInfo.getChargingBinQuantity());

                info.setType(3);
                info.setLeftBattery(advInfo.getLeftDeviceQuantity());
                info.setRightBattery(advInfo.getRightDeviceQuantity());
                info.setBoxBattery(advInfo.getChargingBinQuantity());
            }

            // The type stays at its default when currentDeviceType matched none of the cases, so
            // nothing is posted and the widget is not refreshed.
            if (info.getType() > 0) {
                viewModel.getConnectEarbudsBatteryInfo().postValue(info);
                //App桌面小组件更新一下耳机电量信息
                EarphoneHomeFragment.updateBatteryAppWidgetStatus(getActivity());
            }
        } else {
            updateKeySettingsList(null);
        }
    }
    /**
     * @return LiveData
     */
    public MutableLiveData<DeviceBatteryInfo> getConnectEarbudsBatteryInfo() {
        // Returns the view model's connectEarbudsBatteryInfo field itself, not a copy.
        return viewModel.connectEarbudsBatteryInfo;
    }
    /**
     * A null or empty list only hides the RecyclerView; the adapter keeps whatever items it held
     * before.
     */
    private void updateKeySettingsList(List<KeyBean> keyList) {

        if (mKeyAdapter == null) mKeyAdapter = new AppleHeadsetKeyAdapter();
        if (keyList == null) keyList = new ArrayList<>();
        if (keyList.size() == 0) {
            binding.rvDeviceSettingsKeyList.setVisibility(View.GONE);
        } else {
            binding.rvDeviceSettingsKeyList.setVisibility(View.VISIBLE);
            mKeyAdapter.setList(keyList);
        }
    }

    /**
     * Groups the reported key settings into a HashMap and then flattens it, putting one header row
     * before each non-empty group. Because HashMap order is not fixed, the order of groups is not
     * fixed either. It returns null when the fragment is not attached or the response has no key
     * settings list.
     */
    private List<KeyBean> getKeyListFromADVInfo(ADVInfoResponse advInfo, int advVersion) {
        if (advInfo == null || !isAdded() || isDetached()) return null;
        List<ADVInfoResponse.KeySettings> keyList = advInfo.getKeySettingsList();
        if (keyList == null) return null;
        List<KeyBean> result = new ArrayList<>();

        Map<Integer, ArrayList<KeyBean>> resultMap = new HashMap<>();
        DeviceConfigBean.KeyCustomDTO keyCustom = null;
        // The custom key naming applies only when a config exists. A new-style bean is used
        // whenever it has a keyCustom entry; an old-style bean is used only when its key_num list
        // is non-empty.
        AllDeviceConfigBean allDeviceConfig = viewModel.getConnectedDeviceConfig();

        if (allDeviceConfig != null) {
            if (allDeviceConfig.isNewConfigBean()) {
                if (allDeviceConfig.getDeviceConfigBeanNew() != null) {
                    if (allDeviceConfig.getDeviceConfigBeanNew().getKeyCustom() != null) {
                        keyCustom = allDeviceConfig.getDeviceConfigBeanNew().getKeyCustom();
                    }
                }
            } else {
                if (allDeviceConfig.getDeviceConfigBean() != null) {
                    if (allDeviceConfig.getDeviceConfigBean().getKeyCustom() != null) {
                        if (allDeviceConfig.getDeviceConfigBean().getKeyCustom().getKey_num().size()>0){
                            keyCustom = allDeviceConfig.getDeviceConfigBean().getKeyCustom();
                        }
                    }
                }
            }
        }

        // name types: 1 = key, 2 = action, 3 = function
        if (keyCustom == null) {
            // Without custom names, version 3 groups rows by key number and labels them with the
            // action name; other versions group by action and label with the key name. For
            // example, keys 1 and 2 that share one action form a single group with two rows when
            // the version is not 3.
            for (ADVInfoResponse.KeySettings key : keyList) {
                // Key number 0 is skipped in both branches.
                if (key.getKeyNum() == 0) continue;
                int keyId;
                String keyString;
                ArrayList<KeyBean> arrayTemp;
                if (advVersion == 3) {
                    keyId = key.getKeyNum();
                    arrayTemp = resultMap.get(keyId);
                    keyString = ProductUtil
                            .getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 2, key.getAction());
                } else {
                    keyId = key.getAction();
                    arrayTemp = resultMap.get(keyId);
                    keyString = ProductUtil
                            .getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 1, key.getKeyNum());
                }
                if (arrayTemp == null) {
                    arrayTemp = new ArrayList<>();
                }
                KeyBean deviceSettingsKey = new KeyBean();
                String actionName = ProductUtil.getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 2, key.getAction());
                if (null == actionName) {
                    // break leaves the whole loop, so every key after the first unnamed action is
                    // dropped, while the groups built so far are kept.
                    break; // 防止空指针
                }
                deviceSettingsKey.setAction(actionName)
                        .setActionId(key.getAction())
                        .setKey(keyString)
                        .setKeyName(ProductUtil
                                .getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 1, key.getKeyNum()))
                        .setKeyId(key.getKeyNum())
                        .setFuncId(key.getFunction())
                        .setFunction(ProductUtil.getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 3, key.getFunction()))
                        .setShowIcon(true);
                arrayTemp.add(deviceSettingsKey);
                resultMap.put(keyId, arrayTemp);

            }
        } else {
            // With custom names, rows are always grouped by action. Keys whose name resolves to
            // empty are skipped. Key 1 gets the left-earbud icon and every other key gets the
            // right one.
            for (ADVInfoResponse.KeySettings key : keyList) {
                if (key.getKeyNum() == 0) continue;
                int actionId = key.getAction();
                ArrayList<KeyBean> arrayTemp = resultMap.get(actionId);
                String keyString = MyProductUtil.getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 1, key.getKeyNum(), keyCustom);
                if (StringUtils.isEmpty(keyString)) {
                    continue;
                }
                int resId = key.getKeyNum() == 1 ? R.drawable.home_key_icon_single_left : R.drawable.home_key_icon_single_right;

                if (arrayTemp == null) {
                    arrayTemp = new ArrayList<>();
                }
                KeyBean deviceSettingsKey = new KeyBean();
                String actionName = MyProductUtil.getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 2, key.getAction(), keyCustom);
                // A row whose action name is empty is not added, and it creates no group.
                if (!StringUtils.isEmpty(actionName)) {
                    deviceSettingsKey.setResId(resId);
                    deviceSettingsKey.setAction(actionName)
                            .setActionId(key.getAction())
                            .setKey(keyString)
                            .setKeyName(MyProductUtil
                                    .getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 1, key.getKeyNum(), keyCustom))
                            .setKeyId(key.getKeyNum())
                            .setFuncId(key.getFunction())
                            .setFunction(MyProductUtil.getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 3, key.getFunction(), keyCustom))
                            .setShowIcon(true);
                    arrayTemp.add(deviceSettingsKey);
                    resultMap.put(actionId, arrayTemp);
                }


            }

        }
        // The header's label comes from the first row of its group: its key id for version 3,
        // otherwise its action id. Custom names are used only when the matching custom list is
        // non-empty.
        for (ArrayList<KeyBean> beans : resultMap.values()) {
            KeyBean deviceSettingsKey = new KeyBean();
            deviceSettingsKey.setHeader(true);

            if (!beans.isEmpty()) {
                String name = "";
                KeyBean key = beans.get(0);

                if (advVersion == 3) {
                    if (keyCustom == null || keyCustom.getKey_num().size() <= 0) {
                        name = ProductUtil.getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 1, key.getKeyId());
                    } else {
                        name = MyProductUtil.getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 1, key.getKeyId(), keyCustom);
                    }
                } else {
                    if (keyCustom == null || keyCustom.getKey_action().size() <= 0) {
                        name = ProductUtil.getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 2, key.getActionId());
                    } else {
                        name = MyProductUtil.getKeySettingsName(getContext(), advInfo.getVid(), advInfo.getUid(), advInfo.getPid(), 2, key.getActionId(), keyCustom);
                    }
                }

                deviceSettingsKey.setAction(name);
                result.add(deviceSettingsKey);
                result.addAll(beans);
            }
        }

        return result;
    }

    /**
     * 设置图片
     *
     * @param url       图片地址 http://xxxxx.gif  http://xxxxx.png
     * @param imageView 图片控件
     */
    private void updateImageView(Context context, ImageView imageView, String url) {
        // A null view is ignored, and an empty URL shows the default drawable. A URL ending in
        // ".gif" is loaded by Glide as an animated GIF and anything else as a bitmap. Both paths
        // cache the original downloaded data on disk and show the default drawable on error.
        if (null == imageView) return;
        int resId = R.drawable.home_image_headphones_default;
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(resId);
        } else {
            if (url.endsWith(".gif")) {
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(resId)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(resId)
                        .into(imageView);
            }
        }
    }
}
