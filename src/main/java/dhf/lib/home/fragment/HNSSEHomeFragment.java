/*
 * Drives the home screen for a connected charging case ("storehouse") and its earbuds. It observes
 * LiveData from HNSSEHomeViewModel, LiveDataBus and shared managers, and re-binds the layout
 * through updateUiData whenever device, SD-card, disconnect or notification state changes.
 * initData builds the UI, fetches the product picture through ProductPicHelper and reports the
 * device to the parent EarphoneHomeFragment; the picture callback stores URLs in fields that
 * updateImageView reads afterwards. Renaming the case goes through an edit dialog, a confirm
 * dialog, a waiting dialog and an 8-second timeout that posts false into changeNameMLD. Removal
 * and unbind events send the parent back to its no-device page once no RCSP device remains
 * connected.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.DeviceBatteryInfo;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.bean.CommonBean;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.databinding.FragmentHesseHomeBinding;
import dhf.lib.home.databinding.LayoutHesseStorehouseConnectedBinding;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.dialog.EditNicknameDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.TimingRollbackManager;
import dhf.lib.home.presenter.MusicPresenter;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.utils.customcmd.CustomCmdParsesCallback;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.HNSSEHomeViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

public class HNSSEHomeFragment extends MyBaseFragment<FragmentHesseHomeBinding, HNSSEHomeViewModel> {
    /**
     * Reassigned from bean.getLarge() on every successful picture fetch, then cached and
     * downloaded as the 50dp thumbnail.
     */
    private String searchImgUrl = "";//原来获取到的pic
    /**
     * The only URL updateImageView actually loads into ivEarbuds.
     */
    private String mainImgUrl = ""; //连接后，仓充系列轮播展示图
    /**
     * Read only to decide whether to clear the image: if this and mainImgUrl are both empty the
     * image is cleared.
     */
    private String earNotConnectedImgUrl = "";//连接后, 耳机未入耳
    private String searchMainImgUrl = "";//未连接，搜索图片
    private String infoImgUrl = "";//详情

    /**
     * Created lazily by showWaitingDialog and set back to null by dismissWaitingDialog, so each
     * wait uses a new dialog instance.
     */
    private WaitingDialog mWaitingDialog;

    /**
     * Alias for binding.layoutHesseStorehouseConnected assigned in initUI; updateUiData
     * dereferences it, so it must be set before any observer calls updateUiData.
     */
    private LayoutHesseStorehouseConnectedBinding storehouseConnectedBinding;
    /**
     * Latest product-picture result; set to null when the fetch fails.
     */
    private DevicePicBean devicePicBean;
    /**
     * Parent fragment cached by initDeviceInfo; null when this fragment has no parent fragment.
     */
    EarphoneHomeFragment earphoneHomeFragment;
    /**
     * Last non-null ADV response passed to updateDeviceSettings.
     */
    public ADVInfoResponse advInfoResponseHead;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_hesse_home;
    }

    @Override
    public int initVariableId() {
        return BR.hessEHomeViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The removal result here and the two bus events below all end in
        // backToNoneDeviceFragment, which acts only when no device is connected any more.
        viewModel.mRemoveResultMLD.observe(getViewLifecycleOwner(), result -> {
            backToNoneDeviceFragment();
        });

        // Owned by the fragment rather than its view, unlike the other observers; the Boolean
        // value itself is ignored.
        LiveDataBus.get("mRemoveResultMLD", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                backToNoneDeviceFragment();
            }
        });

        // Any list value, including an empty one, triggers the same connection check.
        LiveDataBus.get("mUnBundleDeviceMLD", List.class).observeSticky(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List result) {
                backToNoneDeviceFragment();
            }
        });

        //监听SD卡是否存在数据发生改变
        MusicPresenter.getInstance().getDeviceOnLineMLD().observe(this.getViewLifecycleOwner(), online -> {
            // The SD-card flag is stored on the view model first so the re-bind that follows sees
            // it.
            viewModel.setSdCardIsOnline(online);
            updateUiData();
        });

        viewModel.hesseDeviceMLD.observe(getViewLifecycleOwner(), deviceInfo -> {
            updateUiData();
        });

        // ADV notifications carry the earbud battery levels; updateDeviceSettings turns them into
        // battery info and dialog updates.
        viewModel.dataNotificationMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);

        viewModel.deviceDisconnectMLD.observe(getViewLifecycleOwner(), response -> {
            updateUiData();
        });

        viewModel.bindColorInfoMLD.observe(getViewLifecycleOwner(), bean -> {
            // Multi-colour products need a bound colour: with none, the user is sent to
            // ModifyColorFragment; otherwise the colour is cached under the case MAC before the
            // picture is fetched.
            if (bean != null && bean.isManyColorsSetting()) {
                KLog.d("产品颜色", "获取指定设备配置的颜色-" + bean.toString());
                if (TextUtils.isEmpty(bean.getDeviceBindColor())) {
                    ContentActivity.startContentActivity(requireActivity(), ModifyColorFragment.class.getCanonicalName());
                } else {
                    CacheUtil.setDeviceColor(bean.getMac(), bean.getDeviceBindColor());
                    getProductPic(viewModel.getHesseDevice().getPid(), viewModel.getHesseDevice().getVid());
                }
            } else {
                // Single-colour or missing config: fetch only with positive pid and vid, so for
                // example pid 0 skips the request.
                if (viewModel.getHesseDevice().getPid() > 0 && viewModel.getHesseDevice().getVid() > 0) {
                    getProductPic(viewModel.getHesseDevice().getPid(), viewModel.getHesseDevice().getVid());
                }
            }
        });

        SyncTaskManager.getInstance().syncBindColorMDL.observe(getViewLifecycleOwner(), event -> {
            if (event.isBind() && viewModel.getHesseDevice() != null) {
                getProductPic(viewModel.getHesseDevice().getPid(), viewModel.getHesseDevice().getVid());
            }
        });

        viewModel.getQueryChargingOtaMLD().observe(getViewLifecycleOwner(), event -> {
            // Only a successful event turns the charging-case OTA entry on; nothing in this class
            // turns it off again.
            if (null != event && event.isSuccess()) {
                binding.setShowChargingOta(true);
            }
        });
        viewModel.storehouseDeviceMLD.observe(getViewLifecycleOwner(),this::updateStorehouseSettings);
        // Any result cancels the 8-second timeout; false, whether from the device or from
        // delayFailed itself, closes the waiting dialog and shows a failure toast, while true
        // leaves the waiting dialog open.
        viewModel.changeNameMLD.observe(getViewLifecycleOwner(),result->{
            HandlerHelper.removeCallbacks(delayFailed);
            if (!result){
                dismissWaitingDialog();
                ToastUtils.showShort(getString(R.string.reboot_failed));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        KLog.d("HNSSEHomeFragment initData");
        // Order: upgrade model first, then views and device info, then a request to the view model
        // to refresh ADV info.
        viewModel.initUpgradeModel(requireActivity());
        initUI();
        viewModel.updateDeviceADVInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tied to the fragment itself, not its view: releases the view model, the command parser's
        // earbud and case caches, and the rollback timer.
        viewModel.release();
        CustomCmdParsesHelper.getInstance().clearCommEarbuds();
        CustomCmdParsesHelper.getInstance().clearCommonStorehouse();
        TimingRollbackManager.getInstance().release();
    }

    @Override
    public void onDestroyView() {
        // Runs on each view teardown, while the fragment can still be attached, and also resets
        // D12Manager data.
        dismissWaitingDialog();
        D12Manager.getInstance().resetData();
        super.onDestroyView();
    }

    private void initUI() {
        // Must be assigned before any updateUiData call, which uses this binding.
        storehouseConnectedBinding = binding.layoutHesseStorehouseConnected;
        binding.tvDeviceName.setOnClickListener(v -> intentHistoryRecord());
        binding.ivEarbuds.setOnClickListener(v -> intentHistoryRecord());
        binding.btnIvMusic.setOnClickListener(v -> intentMusicManagement());
        binding.btnIvCompart.setOnClickListener(v -> intentCompartmentSetting());
        binding.btnBoxCommer.setOnClickListener(v -> intentCompartmentSetting());
        binding.ivStorehouseUpdateHint.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("Compartment", "OTA");
            ContentActivity.startContentActivity(requireActivity(), UpgradeFragment.class.getCanonicalName(),bundle);
        });

        binding.clModifyName.setOnClickListener(v -> {
            // The current name shown in tvName pre-fills the edit dialog.
            String deviceName = binding.tvEditName.getText() != null ?binding.tvName.getText().toString(): "";
            EditNicknameDialog editNicknameDialog = new EditNicknameDialog(deviceName, getString(R.string.edit_device_name), 0);
            editNicknameDialog.setIsMax();
            editNicknameDialog.show(getChildFragmentManager(), "EditNicknameDialog");
            editNicknameDialog.setOnConfirmListener(value -> {
                // Empty names are rejected, then the UTF-8 length is capped at 18 bytes: six
                // 3-byte CJK characters (18) pass, seven (21) fail. On rejection the dialog stays
                // open.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showShort(getString(R.string.tip_empty_device_name));
                    return;
                } else {
                    byte[] nameBytes = value.getBytes(StandardCharsets.UTF_8);
                    if (nameBytes.length > 18) {
                        ToastUtils.showShort(getString(R.string.tip_empty_device_name_max));
                        return;
                    }
                }
                // Only a valid name closes the editor and moves on to the confirm dialog.
                editNicknameDialog.dismiss();
                showStorehouseRebootDialog(value);
            });
        });

        binding.clScreenProtection.setOnClickListener(view -> viewModel.intentScreensaver(requireContext(),ScreenProtectionFragment.class.getCanonicalName()));
        initDeviceInfo();
    }

    private void initDeviceInfo() {
        // Cached before the null check so the parent reference is available even when no device is
        // present.
        earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        if (viewModel.getHesseDevice() == null) { return; }

        int pid = viewModel.getHesseDevice().getPid();
        int vid = viewModel.getHesseDevice().getVid();

        String storehouseAddress = "";
        // Only a connected case supplies an address; otherwise it stays empty, which later skips
        // the parent banner and bind calls.
        if (viewModel.getHesseDevice().isStorehouseConnected()) {
            storehouseAddress = viewModel.getHesseDevice().getStorehouseMacAddress();
            viewModel.syncStorehouse();
        }
        KLog.d("产品颜色", "当前连接-" + pid + "_" + vid + "_" + storehouseAddress + "_" + CacheUtil.getDeviceColor(storehouseAddress));
        getProductPic(viewModel.getHesseDevice().getPid(), viewModel.getHesseDevice().getVid());
        // Colour lookup runs after the first picture request; its result returns through
        // bindColorInfoMLD and may trigger another fetch.
        viewModel.getBindColor(storehouseAddress, pid, vid);

        BluetoothDevice bluetoothDevice = RCSPController.getInstance().getUsingDevice();
        // Version is "storehouse" for the case itself, else the firmware version name with a "V_"
        // or "v_" prefix stripped ("V_1.2.3" becomes "1.2.3"), or a single space when no device
        // info exists.
        String version = viewModel.getHesseDevice().isStorehouseDevice(bluetoothDevice) ? "storehouse"
                : viewModel.getDeviceInfo(bluetoothDevice) != null ? viewModel.getDeviceInfo(bluetoothDevice).getVersionName().replace("V_", "").replace("v_", "") : " ";
        // The parent is told about the device only when both it and a case address exist.
        if (null != earphoneHomeFragment && !TextUtils.isEmpty(storehouseAddress)) {
            earphoneHomeFragment.requestBanner(pid, vid);
            earphoneHomeFragment.bindDevice(pid, vid, storehouseAddress, version);
        }
    }

    /**
     * Re-binds view model and device into both layouts, then shows or hides the case panel from
     * the current connectedDeviceConfigMLD value.
     */
    private void updateUiData() {
        binding.setHessEHomeViewModel(viewModel);
        binding.setMHESSEDevice(viewModel.getHesseDevice());
        storehouseConnectedBinding.setHesseHomeViewModel(viewModel);
        // Visible when the config says to show the case battery panel, gone otherwise.
        storehouseConnectedBinding.getRoot().setVisibility(viewModel.isShowElectric(viewModel.connectedDeviceConfigMLD.getValue()) ? View.VISIBLE : View.GONE);
        viewModel.isShowMusic(viewModel.connectedDeviceConfigMLD.getValue());
        storehouseConnectedBinding.getRoot().setVisibility(!viewModel.isShowElectric(viewModel.connectedDeviceConfigMLD.getValue()) ? View.GONE : View.VISIBLE);
    }

    /****************************** Device Settings callback start ******************************/
    private void updateDeviceSettings(ADVInfoResponse advInfoResponse) {
        // The UI is re-bound even for a null response; battery work needs a response.
        updateUiData();
        if (null != advInfoResponse) {
            binding.setVersions(viewModel.getDeviceFirmwareVersions(requireActivity()));
            updateConnectDialogBattery(advInfoResponse);

            advInfoResponseHead =advInfoResponse;
            // Left and right levels come from the ADV packet, the case level from the view model's
            // stored case battery.
            DeviceBatteryInfo deviceBatteryInfo = new DeviceBatteryInfo();
            deviceBatteryInfo.setType(0x03);
            deviceBatteryInfo.setLeftBattery(advInfoResponse.getLeftDeviceQuantity());
            deviceBatteryInfo.setRightBattery(advInfoResponse.getRightDeviceQuantity());
            deviceBatteryInfo.setBoxBattery(viewModel.getStorehouseBattery());

            if (deviceBatteryInfo.getType() > 0) {
                // postValue may deliver on the main thread later; the home-screen battery widget
                // is refreshed right after.
                viewModel.getConnectEarbudsBatteryInfo().postValue(deviceBatteryInfo);
                EarphoneHomeFragment.updateBatteryAppWidgetStatus(getActivity());
            }
        }
    }
    /****************************** Device Settings callback end ******************************/

    private void updateStorehouseSettings(BluetoothDevice storehouseBluetoothDevice){
        if(null == storehouseBluetoothDevice){
            return;
        }
        // A stored record takes priority for the name and the screen-device flag; the Bluetooth
        // name is the fallback and the localized "unknown" string the last resort.
        CommonDevice commDc = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(storehouseBluetoothDevice.getAddress());
        if (commDc != null) {
            D12Manager.getInstance().isHeadphonesWithScreenDevice(true,commDc.getPid(),commDc.getVid());
        }
        String name = getString(R.string.unknown);
        if (commDc != null && !TextUtils.isEmpty(commDc.getName())){
            name = commDc.getName();
        }else if(!TextUtils.isEmpty(storehouseBluetoothDevice.getName())) {
            name = storehouseBluetoothDevice.getName();
        }
        binding.tvName.setText(name);
        // After the case name is shown, the view model is asked to connect the other device.
        viewModel.connectAnotherDevice();
    }

    private void backToNoneDeviceFragment() {
        // The parent switches to its no-device page only when zero RCSP connections remain;
        // otherwise the event is ignored.
        if (RCSPController.getInstance().getConnectedDeviceList().size() == 0) {
            KLog.d("连接设备", "解绑/删除 带屏仓设备 退回到$NoneDeviceFragment");
            viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);
        }
    }

    private void updateConnectDialogBattery(ADVInfoResponse advInfoResponse) {
        EarphoneHomeFragment fragment = (EarphoneHomeFragment) getParentFragment();
        if (fragment != null && null != advInfoResponse) {
            // A zero case level in the packet is replaced with the view model's stored case
            // battery; this changes the shared response object before the parent's dialog reads
            // it.
            if (advInfoResponse.getChargingBinQuantity() == 0){
                advInfoResponse.setChargingBinQuantity( viewModel.getStorehouseBattery());
            }
            fragment.updateConnectDialogBattery(ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_CHARGING, advInfoResponse);
        }
    }

    private void getProductPic(int pid, int vid) {
        // Nothing is fetched without a device in use, since the request is keyed by its address.
        if (viewModel.getUsingDevice() == null) return;
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        // Keyed by device address plus pid and vid; both callbacks update this fragment's fields
        // and the parent's connected dialog.
        ProductPicHelper.getInstance().getProductPic(viewModel.getUsingDevice().getAddress(), pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean bean) {
                if (earphoneHomeFragment != null) {
                    BluetoothDevice bluetoothDevice = RCSPController.getInstance().getUsingDevice();
                    String edrAddr = "";
                    if (bluetoothDevice != null) {
                        // EDR address taken from device info when present and non-empty, else
                        // empty.
                        edrAddr = viewModel.getDeviceInfo(bluetoothDevice) != null && !TextUtils.isEmpty(viewModel.getDeviceInfo(bluetoothDevice).getEdrAddr()) ?
                                viewModel.getDeviceInfo(bluetoothDevice).getEdrAddr() : "";
                        // The dialog gets the bean's induction text, or empty when absent, and the
                        // latest ADV value.
                        earphoneHomeFragment.showConnectedDialog(
                                StringUtils.isEmpty(bean.getInduction()) ? "" : bean.getInduction(), edrAddr,
                                ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_CHARGING,
                                viewModel.dataNotificationMLD.getValue());
                    }
                }
                viewModel.getConnectedDevicePicInfo().postValue(bean);
                devicePicBean = bean;
                //这里不管有没有，都赋值，后面判断走默认啥都没有
                searchImgUrl = StringUtils.isEmpty(bean.getLarge()) ? "" : bean.getLarge();
                mainImgUrl = StringUtils.isEmpty(bean.getMain()) ? "" : bean.getMain();
                earNotConnectedImgUrl = StringUtils.isEmpty(bean.getEarNotConnected()) ? "" : bean.getEarNotConnected();
                searchMainImgUrl = StringUtils.isEmpty(bean.getInfo()) ? "" : bean.getInfo();
                infoImgUrl = StringUtils.isEmpty(bean.getInfo()) ? "" : bean.getInfo();
                updateUiData();
                updateImageView(getContext(), viewModel.getHesseDevice());
                // Search URLs are cached before the download thread starts.
                CacheUtil.setSearchMainImgUrl(searchMainImgUrl);
                CacheUtil.setSearchImgUrl(searchImgUrl);
                final String imgUrl = searchImgUrl;
                // Background thread: records the large image URL and, if no thumbnail is cached
                // for it yet, downloads it, scales it to 50x50 dp and caches it; a failed decode
                // caches null. IO errors are only printed.
                new Thread(() -> {
                    CacheUtil.setDeviceImg(imgUrl);
                    if (!TextUtils.isEmpty(imgUrl) && CacheUtil.getBitmapByDeviceImgUrl(imgUrl) == null) {
                        try {
                            URL url = new URL(imgUrl);

                            URLConnection con = url.openConnection();
                            try (InputStream inputStream = con.getInputStream()) {
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                if (null != bitmap) {
                                    bitmap = Bitmap.createScaledBitmap(bitmap, ValueUtil.dp2px(BaseApplication.getInstance(), 50), ValueUtil.dp2px(BaseApplication.getInstance(), 50), true);
                                }

                                CacheUtil.setBitmapByDeviceImgUrl(imgUrl, bitmap);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onFailed(int code, String message) {
                if (earphoneHomeFragment != null) {
                    // For pid 8 with vid 53 the parent shows showConnectedKuwoDialog; any other
                    // device gets the generic dialog only when an EDR address is known.
                    if (pid == 8 && vid == 53) {
                        earphoneHomeFragment.showConnectedKuwoDialog();
                    } else {
                        BluetoothDevice bluetoothDevice = RCSPController.getInstance().getUsingDevice();
                        if (bluetoothDevice != null && viewModel.getDeviceInfo(bluetoothDevice) != null && !TextUtils.isEmpty(viewModel.getDeviceInfo(bluetoothDevice).getEdrAddr())) {
                            earphoneHomeFragment.showConnectedDialog("",
                                    viewModel.getDeviceInfo(bluetoothDevice).getEdrAddr(),
                                    ConnectedEarbudsDialog.DeviceStatus.STATUS_ONLY_CHARGING,
                                    viewModel.dataNotificationMLD.getValue());
                        }
                    }
                }
                // On failure the bean is cleared but the URL fields keep their previous values, so
                // updateImageView still shows the last picture.
                devicePicBean = null;
                updateImageView(getContext(), viewModel.getHesseDevice());
            }
        });
    }

    private void updateImageView(Context context, D12Device hesseDevice) {
        // Skips work when the fragment is not attached, because binding and Glide need a live
        // view.
        if (isDetached() || !isAdded()) return;
        if (hesseDevice == null) { return; }
        ImageView imageView = binding.ivEarbuds;
        // 没有可用图片时清空
        if (StringUtils.isEmpty(mainImgUrl) && StringUtils.isEmpty(earNotConnectedImgUrl)) {
            imageView.setImageResource(0);
            return;
        }

        // Only mainImgUrl is loaded; when it is empty but earNotConnectedImgUrl is set, the image
        // already shown stays.
        String loadUrl = !StringUtils.isEmpty(mainImgUrl) ? mainImgUrl : null;
        if (loadUrl == null) {
            return;
        }

        // A ".gif" suffix picks the animated path and any other URL decodes as a bitmap; DATA
        // caches the original bytes on disk, and error(0) leaves no image on failure.
        if (loadUrl.endsWith(".gif")) {
            Glide.with(imageView.getContext())
                    .asGif()
                    .load(loadUrl).centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(0)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(loadUrl)
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(0)
                    .into(imageView);
        }
    }

    /**
     * 进入历史记录
     */
    private void intentHistoryRecord() {
        // Both a device in use and a non-empty address are required before the database lookup.
        if (viewModel.getUsingDevice() == null) return;
        String address = viewModel.getUsingDevice().getAddress();
        if (StringUtils.isEmpty(address)) {//未连接设备
            return;
        }
        // Requires a stored record; devices missing from the database open nothing.
        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(address);
        if (commonDevice == null) return;
        HistoryDevice historyDevice = new HistoryDevice(commonDevice);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_earphone_history_record", historyDevice);
        ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), bundle);
    }

    /**************************************DEVICE MODIFY NAME START************************************/
    private final Runnable delayFailed = () -> viewModel.changeNameMLD.postValue(false);
    /**
     * Timeout action for a reset command: closes the waiting dialog and shows a long toast built
     * as "first,secondthird" from the three strings. The type 22 reply below cancels it.
     */
    private final Runnable delayResetOutRunnable = () -> {
        if (!isFragmentValid()) return;
        dismissWaitingDialog();
        ToastUtils.showLong(String.format(Locale.getDefault(), "%s,%s%s",
                getString(R.string.communication_exception), getString(R.string.device_reset),
                getString(R.string.failed)));
    };
    /**
     * Only command type 22 is handled: it removes the pending reset timeout and closes the waiting
     * dialog.
     */
    private final CustomCmdParsesCallback customCmdParsesCallback = new CustomCmdParsesCallback.CustomCmdParsesCallbackImpl() {
        @Override
        public void onCommon(CommonBean commonBean) {
            super.onCommon(commonBean);
            // 22: 仓设备重置指令的回复
            if (commonBean.getCmdType() == 22) {
                HandlerHelper.removeCallbacks(delayResetOutRunnable);
                dismissWaitingDialog();
            }
        }
    };

    private void showStorehouseRebootDialog(String value) {
        String tipsText = getString(R.string.device_name_change_tips);
        String modifyNameTipsText = getString(R.string.modify_dev_name_tips);
        // Tip and modify-name note are joined into one text, with one colour span over the tip
        // part and another over the rest.
        SpannableString ss = new SpannableString(tipsText + modifyNameTipsText);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title)), 0,
                tipsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_title_sub2)), tipsText.length(),
                tipsText.length() + modifyNameTipsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TitleContentTwoButtonDialog titleContentTwoButtonDialog = new TitleContentTwoButtonDialog();
        titleContentTwoButtonDialog.setTitleText(getString(R.string.tips)).setContentText(ss.toString())
                .setLeftText(getString(R.string.cancel)).setRightText(getString(R.string.immediately_effective))
                .setOnLeftButtonClickListener(() -> {
                }).setOnRightButtonClickListener(() -> {
                    // Confirm path: show the waiting dialog, replace any pending timeout with a
                    // new 8-second one so repeated confirms leave a single timer, then send the
                    // name.
                    showWaitingDialog();
                    byte[] nameBytes = value.getBytes(StandardCharsets.UTF_8);
                    String name = new String(nameBytes);
                    HandlerHelper.removeCallbacks(delayFailed);
                    HandlerHelper.postDelayed(delayFailed, 8 * 1000);
                    viewModel.changeStorehouseDeviceName(name);
                });
        // Back and outside taps do not close it; the user must pick a button.
        titleContentTwoButtonDialog.setCancelable(false);
        titleContentTwoButtonDialog.show(getChildFragmentManager(), TitleContentTwoButtonDialog.class.getCanonicalName());
    }
    /**************************************DEVICE MODIFY NAME END************************************/

    /**
     * 进入音乐管理
     */
    private void intentMusicManagement() {
        if (viewModel.getUsingDevice() == null) return;
        // Music management opens only when the presenter reports an SD card; otherwise a toast
        // explains why nothing opened.
        if (MusicPresenter.getInstance().isSdCardExists()) {
            ContentActivity.startContentActivity(requireActivity(), MusicManagementFragment.class.getCanonicalName());
        } else {
            ToastUtils.showShort(R.string.no_sd_card_detected);
        }
    }

    /**
     * 进入卡槽管理
     */
    private void intentCompartmentSetting() {
        // Requires a device in use, like the other navigation handlers.
        if (viewModel.getUsingDevice() == null) return;
        ContentActivity.startContentActivity(requireActivity(), CompartmentSettingFragment.class.getCanonicalName());
    }

    private void showWaitingDialog() {
        // The child fragment manager is used only while attached, and the dialog is added only if
        // it is not already showing.
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog();
        }
        mWaitingDialog.setCancelable(true);
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    /**
     * Same as the no-argument version, but the caller chooses whether the dialog can be cancelled.
     */
    private void showWaitingDialog(boolean isCancelable) {
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog();
        }
        mWaitingDialog.setCancelable(isCancelable);
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    private void dismissWaitingDialog() {
        // After a dismiss the reference is dropped, so the next show builds a new dialog; while
        // detached the reference is kept.
        if (isDetached() || !isAdded()) return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }
}
