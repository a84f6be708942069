/*
 * Runs the home screen for a device made of a storehouse and a pair of earbuds. It keeps that
 * screen in step with D12HomeViewModel and the D12Manager singleton. initData first wires the
 * sub-layout bindings and click handlers, then reads which parts are connected to fetch product
 * pictures, the bound colour and banner data. initViewObservable reacts to LiveData from the view
 * model and shared buses by rebinding views, reloading the device image and opening dialogs.
 * Clicks either switch the RCSP using device before opening a settings screen, or, for music, run
 * a timed message sequence on EventHandler. Dialog, handler and image-URL fields are state written
 * by callbacks and read by later UI refreshes.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.jieli.component.utils.ValueUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.bean.DeviceBatteryInfo;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.bean.HistoryDevice;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.dialog.WaitingDialog;
import dhf.lib.base.utils.AutoStartUtil;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.databinding.FragmentD12HomeBinding;
import dhf.lib.home.databinding.LayoutAncModelBinding;
import dhf.lib.home.databinding.LayoutD12AllConnectedBinding;
import dhf.lib.home.databinding.LayoutD12EarbudsConnectedBinding;
import dhf.lib.home.databinding.LayoutD12StorehouseConnectedBinding;
import dhf.lib.home.databinding.LayoutHomeBottomOneBinding;
import dhf.lib.home.dialog.SwitchDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.manager.MultiDeviceManager;
import dhf.lib.home.manager.TimingRollbackManager;
import dhf.lib.home.presenter.MusicPresenter;
import dhf.lib.home.taskDevice.RcspEventHandleTask;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.utils.MyAnimationUtils;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;
import dhf.lib.home.viewModel.D12HomeViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class D12HomeFragment extends MyBaseFragment<FragmentD12HomeBinding, D12HomeViewModel> {
    /**
     * Built lazily by showSwitchDialog and set back to null by dismissSwitchDialog or by the
     * dialog's own onDismiss callback, so null means no switch dialog is alive.
     */
    private SwitchDialog mSwitchDialog;
    /**
     * Created on demand by showWaitingDialog and cleared on dismiss, so each show that follows a
     * dismiss builds a new dialog.
     */
    private WaitingDialog mWaitingDialog;
    /**
     * Created on the first music tap; onDestroy drops its pending messages.
     */
    public EventHandler mEventHandler;
    /**
     * Latest non-null settings response handled by updateDeviceSettings.
     */
    public ADVInfoResponse advInfoResponseHead;
    /**
     * Picture URLs copied from the product picture response; an empty string means no picture of
     * that kind. updateImageView and the find-device action read them.
     */
    private String searchImgUrl = "";
    private String mainImgUrl = "";
    private String earNotConnectedImgUrl = "";
    private String searchMainImgUrl = "";
    private String infoImgUrl = "";
    /**
     * Becomes null after a failed picture request.
     */
    private DevicePicBean devicePicBean;
    /**
     * Kept as a single instance so refreshSwitchDialog can cancel an earlier scheduled dismissal
     * before posting a new one.
     */
    private final Runnable autoDismissSwitchDialog = this::dismissSwitchDialog;
    /**
     * Posted by controlConnectAnim(true) to end the connect spinner after 10 s; it returns early
     * once the fragment has left its activity, so it does not touch views of a removed fragment.
     */
    private final Runnable connectTimeOutRunnable = () -> {
        if (isDetached() || !isAdded()) return;
        controlConnectAnim(false);
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_d12_home;
    }

    @Override
    public int initVariableId() {
        return BR.d12HomeViewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the earbuds the using device again on every resume, including on return from the
        // storehouse music or compartment screens.
        viewModel.switchToHeadsetEdrDevice(50);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听设备移除/删除
        viewModel.mRemoveResultMLD.observe(getViewLifecycleOwner(), (o -> {
            // The removal result itself is ignored; backToNoneDeviceFragment decides from whether
            // any device is still connected.
            backToNoneDeviceFragment();
        }));
        // Observed with the fragment itself as lifecycle owner, unlike the other observers, which
        // use the view lifecycle, so it stays registered across view recreation.
        LiveDataBus.get("mRemoveResultMLD", Boolean.class).observeSticky(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                backToNoneDeviceFragment();
            }
        });
        //通知指定设置清除设备的配置信息
        LiveDataBus.get("mUnBundleDeviceMLD", List.class).observeSticky(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                backToNoneDeviceFragment();
            }
        });
        viewModel.mBoundDataMLD.observe(getViewLifecycleOwner(), bind -> {
            // Posted to the UI thread before the dialog opens; only status 10 opens the switch
            // dialog for the bound device, and every other status is ignored.
            requireActivity().runOnUiThread(() -> {
                if (bind.getStatus() == 10) {
                    showSwitchDialog(bind.getDevice());
                }
            });
        });
        MusicPresenter.getInstance().getDeviceOnLineMLD().observe(getViewLifecycleOwner(), online -> {
            // The storage-card online state goes into the view model before the rebind, so the
            // layout sees the new value.
            viewModel.setSdCardIsOnline(online);
            updateUiData();
        });
        viewModel.d12DeviceMLD.observe(getViewLifecycleOwner(), d12Device -> {
            updateUiData();
            updateImageView(getContext(), viewModel.getD12Device());
            // Rebinds text, reloads the picture for the new connection state, then lets the view
            // model schedule its delayed sync.
            viewModel.sycPostDelayed();
        });
        viewModel.switchConnectedDeviceMLD.observe(getViewLifecycleOwner(), bluetoothDevice -> {
            // After the using device changes, startIntentMusic continues a pending music request
            // only if the new device is the storehouse.
            updateUiData();
            startIntentMusic(bluetoothDevice);
        });
        viewModel.dataNotificationMLD.observe(getViewLifecycleOwner(), this::updateDeviceSettings);
        // Every status first stops the spinner, drops the waiting dialog and redraws. The switch
        // then handles 0 (page closing: disconnect the other part and tell the parent to fall back
        // to the no-device view), 1 (storehouse gone: reset the connect button), 2 (earbuds gone:
        // redraw settings and offer the switch dialog for the earbuds), 5 (refresh the switch
        // dialog) and 6 (restart the spinner). Any other status runs only the common steps.
        viewModel.deviceDisconnectMLD.observe(getViewLifecycleOwner(), status -> {
            binding.ivConnectAnim.setVisibility(View.GONE);
            binding.ivConnectAnim.clearAnimation();
            dismissWaitingDialog();
            updateUiData();
            updateImageView(getContext(), viewModel.getD12Device());
            switch (status) {
                case 0:
                    KLog.d("连接设备", "关闭页面");
                    viewModel.disConnectAnotherDevice();//断开耳机
                    viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);//恢复外接蓝牙连接
                    break;
                case 1:
                    KLog.d("连接设备", "仓断开");
                    controlConnectAnim(false);
                    // Reuses the last settings notification, which may be null; in that case
                    // updateDeviceSettings only redraws.
                    updateDeviceSettings(viewModel.dataNotificationMLD.getValue());
                    break;
                case 2:
                    KLog.d("连接设备", "耳机断开");
                    updateDeviceSettings(viewModel.dataNotificationMLD.getValue());
                    showSwitchDialog(viewModel.getD12Device().getHeadsetEdrDevice());
                    break;
                case 5:
                    refreshSwitchDialog();
                    break;
                case 6:
                    // The spinner restarts only while the storehouse-only layout is on screen and
                    // the animation was built in initView.
                    if (rotateAnimation != null && binding.rlOnlyStorehouse.getVisibility() != View.GONE) {
                        binding.ivConnectAnim.setVisibility(View.VISIBLE);
                        binding.ivConnectAnim.startAnimation(rotateAnimation);
                    }
                    break;
            }
        });
        viewModel.bindColorInfoMLD.observe(getViewLifecycleOwner(), bind -> {
            // For multi-colour products, a missing bound colour opens the colour picker instead of
            // loading pictures. A present colour is cached under the device MAC before the picture
            // request. Single-colour or null responses load pictures only when both pid and vid
            // are positive.
            if (null != bind && bind.isManyColorsSetting()) {
                KLog.d("产品颜色", "获取指定设备配置的颜色-" + bind.toString());
                if (TextUtils.isEmpty(bind.getDeviceBindColor())) {
                    ContentActivity.startContentActivity(requireActivity(), ModifyColorFragment.class.getCanonicalName());
                } else {
                    CacheUtil.setDeviceColor(bind.getMac(), bind.getDeviceBindColor());
                    getProductPic(viewModel.getD12Device().getPid(), viewModel.getD12Device().getVid());
                }
            } else if (viewModel.getD12Device().getPid() > 0 && viewModel.getD12Device().getVid() > 0) {
                getProductPic(viewModel.getD12Device().getPid(), viewModel.getD12Device().getVid());
            }
        });

        SyncTaskManager.getInstance().syncBindColorMDL.observe(getViewLifecycleOwner(), syncBindColorEvent -> {
            // Only bind events reload pictures; unbind events and the no-device case do nothing.
            if (syncBindColorEvent.isBind()) {
                if (viewModel.getD12Device() == null) return;
                getProductPic(viewModel.getD12Device().getPid(), viewModel.getD12Device().getVid());
            }
        });

        RcspEventHandleTask.commAncModeMLD.observe(getViewLifecycleOwner(), ancMode -> {
            // Pushes the ANC mode reported by the device into the ANC layout, so the selected
            // button follows the device.
            ancModelBinding.setAncModel(ancMode);
        });

        viewModel.connectedDeviceConfigMLD.observe(getViewLifecycleOwner(), bindBean -> {
            // Each bottom button's visibility follows the view model's decision for the connected
            // device's configuration.
            homeBottomOneBinding.btnEq.setVisibility(viewModel.isShowEQ(bindBean) ? View.VISIBLE : View.GONE);
            homeBottomOneBinding.btnFind.setVisibility(viewModel.isShowLocation(bindBean) ? View.VISIBLE : View.GONE);
            homeBottomOneBinding.btnButton.setVisibility(viewModel.isShowKeyCustom(bindBean) ? View.VISIBLE : View.GONE);
            // When the key button is hidden, the settings button takes the height of llTwoBtn and
            // the large icon. Its text gets 10 dp left and 25 dp top margins, and its bottom
            // constraint is set to UNSET. Nothing here reverts these changes.
            if (homeBottomOneBinding.btnButton.getVisibility() == View.GONE) {
                ViewGroup.LayoutParams twoButtonRowParams = homeBottomOneBinding.llTwoBtn.getLayoutParams();
                ViewGroup.LayoutParams settingsButtonParams = homeBottomOneBinding.btnSet.getLayoutParams();
                settingsButtonParams.height = twoButtonRowParams.height;
                homeBottomOneBinding.btnSet.setLayoutParams(settingsButtonParams);
                homeBottomOneBinding.ivSet.setImageResource(R.drawable.home_image_settings);
                ViewGroup.MarginLayoutParams settingsTextMargins = (ViewGroup.MarginLayoutParams) homeBottomOneBinding.tvSet.getLayoutParams();
                settingsTextMargins.setMargins(ConvertUtils.dp2px(10), ConvertUtils.dp2px(25), 0, 0);
                homeBottomOneBinding.tvSet.setLayoutParams(settingsTextMargins);
                ConstraintLayout.LayoutParams settingsTextConstraints = (ConstraintLayout.LayoutParams) homeBottomOneBinding.tvSet.getLayoutParams();
                settingsTextConstraints.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                homeBottomOneBinding.tvSet.setLayoutParams(settingsTextConstraints);
            }
            updateUiData();
        });

        viewModel.getQueryChargingOtaMLD().observe(getViewLifecycleOwner(), otaBeanEvent -> {
            // Only success events turn the OTA hint on; this observer never turns it off, so a
            // later failed or null event leaves an earlier hint visible.
            if (otaBeanEvent != null && otaBeanEvent.isSuccess()) {
                binding.setShowChargingOta(true);
            }
        });

        viewModel.getQueryEarbudsOtaMLD().observe(getViewLifecycleOwner(), otaBeanEvent -> {
            if (otaBeanEvent != null && otaBeanEvent.isSuccess()) {
                binding.setShowEarbudsOta(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Runs before super while the fragment is still added, so the guard in
        // dismissWaitingDialog lets the dismissal happen.
        dismissWaitingDialog();
        D12Manager.getInstance().resetData();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.release();
        CustomCmdParsesHelper.getInstance().clearCommEarbuds();
        CustomCmdParsesHelper.getInstance().clearCommonStorehouse();
        TimingRollbackManager.getInstance().release();
        // Clears queued music messages. Without this, a delayed INTENT_TO_MUSIC_EXECUTE could
        // reach requireActivity after the fragment is gone, and requireActivity throws when the
        // fragment is not attached.
        if (mEventHandler != null) {
            mEventHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sub-layout bindings taken from the main binding in initView. They stay null until then, so
     * updateUiData and setListenerBottom work only after initView.
     */
    private LayoutHomeBottomOneBinding homeBottomOneBinding;
    private LayoutD12AllConnectedBinding allConnectedBinding;
    private LayoutD12StorehouseConnectedBinding storehouseConnectedBinding;
    private LayoutD12EarbudsConnectedBinding earbudsConnectedBinding;
    private LayoutAncModelBinding ancModelBinding;
    /**
     * Parent fragment, set in initDeviceInfo; null when the fragment has no parent.
     */
    EarphoneHomeFragment earphoneHomeFragment;

    @Override
    public void initData() {
        // Order matters: initView assigns the sub-layout bindings that setListenerBottom and the
        // picture callbacks started by initDeviceInfo use.
        super.initData();
        //用于获取ota信息
        viewModel.initUpgradeModel(requireActivity());
        //初始化视图
        initView();
        //初始化设备信息
        initDeviceInfo();
        //设置监听
        setListenerBottom();
    }

    private void initView() {
        binding.setContext(requireContext());
        allConnectedBinding = binding.layoutD12AllConnected;//音箱仓耳机都连接
        allConnectedBinding.setD12HomeViewModel(viewModel);
        storehouseConnectedBinding = binding.layoutD12StorehouseConnected;//仅音箱仓连接
        storehouseConnectedBinding.setD12HomeViewModel(viewModel);
        earbudsConnectedBinding = binding.layoutD12EarbudsConnected;//仅耳机连接
        earbudsConnectedBinding.setD12HomeViewModel(viewModel);
        ancModelBinding = binding.layoutAncModel;//ANC模式设置
        ancModelBinding.setAncModel(0);//默认是off模式
        homeBottomOneBinding = binding.layoutHomeBottomOne;
        // Built once and shared by both spinners, ivConnectAnim and ivD12StorehouseConnect.
        rotateAnimation = MyAnimationUtils.bulidRotateAnimation(getContext());
        binding.ivEarbudsUpdateHint.setOnClickListener(v -> {
                    //跳转耳机OTA
                    ContentActivity.startContentActivity(requireContext(), UpgradeFragment.class.getCanonicalName());
                }
        );
        // Both hints open UpgradeFragment; the storehouse hint adds Compartment=OTA to the bundle,
        // while the earbuds hint sends no bundle.
        binding.ivStorehouseUpdateHint.setOnClickListener(v -> {
                    //跳转仓充电OTA
                    Bundle bundle = new Bundle();
                    bundle.putString("Compartment", "OTA");
                    ContentActivity.startContentActivity(requireActivity(), UpgradeFragment.class.getCanonicalName(), bundle);
                }
        );
        // First draw, made before any device data arrives.
        updateUiData();
    }

    private void setListenerBottom() {
        binding.ivD12Earbuds.setOnClickListener(v -> intentHistoryRecord());
        binding.ivOnlyStorehouse.setOnClickListener(v -> intentHistoryRecord());
        // A long press starts the spinner without the 10 s timeout that the connect text uses,
        // then asks to connect the other part. Returning true consumes the event, so the click
        // listener does not also fire.
        binding.ivOnlyStorehouse.setOnLongClickListener(v -> {
                    if (rotateAnimation != null) {
                        binding.ivConnectAnim.setVisibility(View.VISIBLE);
                        binding.ivConnectAnim.startAnimation(rotateAnimation);
                    }
                    viewModel.connectAnotherDevice();
                    return true;
                }
        );
        // A tap on the connect text swaps it for the spinner with a 10 s timeout, then starts the
        // connection.
        binding.tvD12StorehouseConnect.setOnClickListener(view -> {
            controlConnectAnim(true);
            viewModel.connectAnotherDevice();
        });
        binding.ivMusicManagement.setOnClickListener(v -> tryStartIntentMusic());
        binding.btnIvMusic.setOnClickListener(view -> tryStartIntentMusic());
        // All three storehouse buttons open the compartment settings, and each does so only while
        // the storehouse is connected.
        binding.btnIvCompart.setOnClickListener(view -> {
            if (!D12Manager.getInstance().getD12Device().isStorehouseConnected()) {
                return;
            }
            ContentActivity.startContentActivity(requireActivity(), CompartmentSettingFragment.class.getCanonicalName());
        });
        binding.btnBox.setOnClickListener(view -> {
            if (!D12Manager.getInstance().getD12Device().isStorehouseConnected()) {
                return;
            }
            ContentActivity.startContentActivity(requireActivity(), CompartmentSettingFragment.class.getCanonicalName());
        });
        binding.btnBoxCommer.setOnClickListener(view -> {
            if (!D12Manager.getInstance().getD12Device().isStorehouseConnected()) {
                return;
            }
            ContentActivity.startContentActivity(requireActivity(), CompartmentSettingFragment.class.getCanonicalName());
        });
        // EQ needs the earbuds, so they are made the using device before EqFragment opens.
        homeBottomOneBinding.btnEq.setOnClickListener(view -> {
            if (!D12Manager.getInstance().getD12Device().isHeadsetConnected()) {
                return;
            }
            viewModel.switchToHeadsetEdrDevice(0);//切换使用设备为耳机
            ContentActivity.startContentActivity(requireActivity(), EqFragment.class.getCanonicalName());
        });
        homeBottomOneBinding.btnButton.setOnClickListener(view -> {
            tryStartIntentKeySetting();
        });
        // Find-device receives the cached picture URLs, which are still empty before the first
        // successful picture response.
        homeBottomOneBinding.btnFind.setOnClickListener(view -> {
            viewModel.intentFindDevice(requireActivity(), SearchDeviceFragment.class.getCanonicalName(), searchMainImgUrl, searchImgUrl);
        });
        homeBottomOneBinding.btnSet.setOnClickListener(view -> {
            tryStartIntentOtherSetting();
        });
        // ANC codes sent: 1 for the on button, 0 for off and 2 for the transparency button; 0
        // matches the default set in initView.
        ancModelBinding.ivAncOn.setOnClickListener(view -> {
            viewModel.setCurrentVoiceMode(1);
        });
        ancModelBinding.ivAncOff.setOnClickListener(view -> {
            viewModel.setCurrentVoiceMode(0);
        });
        ancModelBinding.ivAncTrans.setOnClickListener(view -> {
            viewModel.setCurrentVoiceMode(2);
        });
        binding.tvDeviceName.setOnClickListener(view -> {
            intentHistoryRecord();
        });
    }

    private void backToNoneDeviceFragment() {
        // Falls back only when RCSP reports no connected device; while any device is still
        // connected, removal or unbinding events change nothing.
        if (RCSPController.getInstance().getConnectedDeviceList().size() == 0) {
            KLog.d("连接设备", "解绑/删除 带屏仓设备 退回到$NoneDeviceFragment");
            viewModel.connectEarbudsChip.postValue(EarphoneHomeFragment.TYPE_NONE_DEVICE);//恢复外接蓝牙连接

        }
    }

    private void intentHistoryRecord() {
        // Each missing piece (using device, connect address or stored record) ends quietly without
        // opening the history screen.
        if (viewModel.getUsingDevice() == null) return;
        String connectAddress = D12Manager.getInstance().getD12Device().getConnectAddress();
        if (StringUtils.isEmpty(connectAddress)) return;
        CommonDevice deviceByAddress = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(connectAddress);
        if (deviceByAddress == null) return;
        HistoryDevice historyDevice = new HistoryDevice(deviceByAddress);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_earphone_history_record", historyDevice);
        ContentActivity.startContentActivity(requireActivity(), EarphoneHistoryRecordFragment.class.getCanonicalName(), bundle);
    }

    private Animation rotateAnimation;

    private void initDeviceInfo() {
        // pid and vid are read from D12Manager before the null check on the view model's device.
        // These values feed the colour, title and banner calls below.
        earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        int pid = D12Manager.getInstance().getD12Device().getPid();
        int vid = D12Manager.getInstance().getD12Device().getVid();
        if (viewModel.getD12Device() == null) {
            return;
        }
        // Address resolution starts with the storehouse MAC, which is replaced by the earbuds' EDR
        // MAC when they are connected, so with both parts connected the earbuds address wins. The
        // storehouse is synced at once. The earbuds either become the using device (storehouse
        // also connected) or are synced after a delay (earbuds alone), both with argument 100.
        String address = "";
        if (viewModel.getD12Device().isStorehouseConnected()) {
            address = viewModel.getD12Device().getStorehouseMacAddress();
            viewModel.syncStorehouse();
        }
        viewModel.getDeviceSettingFile();
        if (viewModel.getD12Device().isHeadsetConnected()) {
            address = viewModel.getD12Device().getHeadsetEdrMacAddress();
            if (viewModel.getD12Device().isStorehouseConnected()) {
                viewModel.switchToHeadsetEdrDevice(100);
            } else {
                viewModel.postDelayedToSyncEarbuds(100);
            }
        }
        KLog.d("产品颜色", "当前连接-" + pid + "_" + vid + "_" + address + "_" + CacheUtil.getDeviceColor(address));
        //调用产品接口
        getProductPic(viewModel.getD12Device().getPid(), viewModel.getD12Device().getVid());
        viewModel.getBindColor(address, pid, vid);
        customTitle(pid, vid);
        // The name sent to the parent is "storehouse" when the storehouse is the using device.
        // Otherwise it is the device version with a V_ or v_ prefix removed, so V_1.2.0 becomes
        // 1.2.0, or a single space when no device info is held.
        String customDeviceName = "";
        BluetoothDevice bluetoothDevice = RCSPController.getInstance().getUsingDevice();
        if (D12Manager.getInstance().getD12Device().isStorehouseDevice(bluetoothDevice)) {
            customDeviceName = "storehouse";
        } else {
            customDeviceName = viewModel.getDeviceInfo(bluetoothDevice) != null ? viewModel.getDeviceInfo(bluetoothDevice).getVersionName().replace("V_", "").replace("v_", "") : " ";
        }
        // With neither part connected the address stays empty, so no banner or bind request is
        // made.
        if (earphoneHomeFragment != null && !TextUtils.isEmpty(address)) {//EarphoneHomeFragment不为空就请求广告牌
            earphoneHomeFragment.requestBanner(pid, vid);
            earphoneHomeFragment.bindDevice(pid, vid, address, customDeviceName);
        }
    }

    private void updateConnectDialogBattery(ADVInfoResponse advInfoResponse) {
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        if (earphoneHomeFragment == null || advInfoResponse == null) return;
        // A zero charging-bin level is replaced with the view model's storehouse battery. The
        // response object itself is changed, so later readers of it see the filled value.
        if (advInfoResponse.getChargingBinQuantity() == 0) {
            advInfoResponse.setChargingBinQuantity(viewModel.getStorehouseBattery());
        }
        earphoneHomeFragment.updateConnectDialogBattery(viewModel.getDeviceStatus(), advInfoResponse);
    }

    private void getProductPic(int pid, int vid) {
        // Nothing is requested without a using device, whose MAC keys the request. The parent is
        // captured now, so both callbacks use the parent from the moment of the call.
        if (viewModel.getUsingDevice() == null) return;
        EarphoneHomeFragment earphoneHomeFragment = (EarphoneHomeFragment) getParentFragment();
        //mac/pid/vid
        ProductPicHelper.getInstance().getProductPic(viewModel.getUsingDevice().getAddress(), pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
            @Override
            public void onSuccess(DevicePicBean picBean) {
                if (earphoneHomeFragment != null) {
                    // Success checks the view model's current pid and vid for the 8/0x35 dialog,
                    // while onFailed checks the pid and vid that were requested.
                    if (viewModel.getD12Device().getPid() == 8 && viewModel.getD12Device().getVid() == 0x35) {
                        earphoneHomeFragment.showConnectedKuwoDialog();//酷我
                    } else {
                        BluetoothDevice bluetoothDevice = RCSPController.getInstance().getUsingDevice();
                        if (bluetoothDevice != null) {
                            // The connected dialog gets the induction text (empty if none) and the
                            // EDR address, or an empty string when the address is unknown.
                            earphoneHomeFragment.showConnectedDialog(StringUtils.isEmpty(picBean.getInduction()) ? "" : picBean.getInduction(),
                                    viewModel.getDeviceInfo(bluetoothDevice) != null && !TextUtils.isEmpty(viewModel.getDeviceInfo(bluetoothDevice).getEdrAddr()) ? viewModel.getDeviceInfo(bluetoothDevice).getEdrAddr() : "", viewModel.getDeviceStatus(), viewModel.dataNotificationMLD.getValue());
                        }
                    }
                }
                // This posts the newly received picture bean.
                viewModel.getConnectedDevicePicInfo().postValue(picBean);
                // URLs are normalised to empty strings so updateImageView can test them with
                // isEmpty.
                devicePicBean = picBean;
                searchImgUrl = StringUtils.isEmpty(picBean.getLarge()) ? "" : picBean.getLarge();
                mainImgUrl = StringUtils.isEmpty(picBean.getMain()) ? "" : picBean.getMain();
                earNotConnectedImgUrl = StringUtils.isEmpty(picBean.getEarNotConnected()) ? "" : picBean.getEarNotConnected();
                searchMainImgUrl = StringUtils.isEmpty(picBean.getInfo()) ? "" : picBean.getInfo();
                infoImgUrl = StringUtils.isEmpty(picBean.getInfo()) ? "" : picBean.getInfo();
                updateUiData();
                updateImageView(getContext(), viewModel.getD12Device());
                CacheUtil.setSearchMainImgUrl(searchMainImgUrl);
                CacheUtil.setSearchImgUrl(searchImgUrl);
                //同步更新的图片
                final String imgUrl = searchImgUrl;
                // The download runs on a plain thread, off the main thread. It fetches only when
                // the URL is non-empty and no bitmap is cached for it. The decoded picture is
                // scaled to a 50 dp square. A stream that cannot be decoded stores a null bitmap,
                // and an IOException is only printed.
                new Thread(() -> {
                    CacheUtil.setDeviceImg(imgUrl);
                    if (!TextUtils.isEmpty(imgUrl) && null == CacheUtil.getBitmapByDeviceImgUrl(imgUrl)) {
                        try (InputStream inputStream = new URL(imgUrl).openConnection().getInputStream()) {
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            if (bitmap != null) {
                                bitmap = Bitmap.createScaledBitmap(bitmap, ValueUtil.dp2px(BaseApplication.getInstance(), 50), ValueUtil.dp2px(BaseApplication.getInstance(), 50), true);
                            }
                            CacheUtil.setBitmapByDeviceImgUrl(imgUrl, bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (earphoneHomeFragment != null) {
                    if (pid == 8 && vid == 0x35) {
                        earphoneHomeFragment.showConnectedKuwoDialog();//酷我
                    } else {
                        BluetoothDevice bluetoothDevice = RCSPController.getInstance().getUsingDevice();
                        if (bluetoothDevice != null) {
                            // Without a known EDR address, no dialog is shown on failure.
                            if (viewModel.getDeviceInfo(bluetoothDevice) != null && !TextUtils.isEmpty(viewModel.getDeviceInfo(bluetoothDevice).getEdrAddr())) {
                                earphoneHomeFragment.showConnectedDialog("", viewModel.getDeviceInfo(bluetoothDevice).getEdrAddr(), viewModel.getDeviceStatus(),
                                        viewModel.dataNotificationMLD.getValue());
                            }
                        }
                    }
                }
                // On failure the picture bean is cleared but the URL fields keep their last
                // values, so updateImageView redraws the previous picture, if any.
                devicePicBean = null;
                updateImageView(getContext(), viewModel.getD12Device());
            }
        });
    }

    //控制音乐意图跳转
    private static final int TIME_OUT = 5 * 1000;

    /**
     * START is queued and then the using device is switched to the storehouse. Because sendMessage
     * only queues, the switch runs first. START then sets the pending flag, shows a waiting dialog
     * and tries startIntentMusic with whichever device is using by then.
     */
    private void tryStartIntentMusic() {
        if (!D12Manager.getInstance().getD12Device().isStorehouseConnected()) {
            return;
        }
        if (mEventHandler == null) {
            mEventHandler = new EventHandler();
        }
        mEventHandler.sendMessage(mEventHandler.obtainMessage(EventHandler.INTENT_TO_MUSIC_START, false));
        MultiDeviceManager.getInstance().switchUsingDevice(D12Manager.getInstance().getD12Device().getStorehouseDevice(), 0);
        // If the storehouse is still not the using device right after the switch call, a give-up
        // message is posted for TIME_OUT (5 s) later to clear the pending flag. Otherwise START or
        // the switch observer reaches startIntentMusic.
        if (!BluetoothUtil.deviceEquals(RCSPController.getInstance().getUsingDevice(), D12Manager.getInstance().getD12Device().getStorehouseDevice())) {
            mEventHandler.sendMessageDelayed(mEventHandler.obtainMessage(EventHandler.INTENT_TO_MUSIC_DELAY), TIME_OUT);
        }
    }

    private void tryStartIntentKeySetting() {
        if (!D12Manager.getInstance().getD12Device().isHeadsetConnected()) {
            return;
        }
        // Key settings act on the earbuds, so they are made the using device first. Without a
        // cached settings notification the settings are fetched first and the screen opens only on
        // success; a failure shows the code and message as a toast.
        viewModel.switchToHeadsetEdrDevice(0);
        if (viewModel.dataNotificationMLD.getValue() == null) {
            BTRcspHelper.getDeviceSettingsInfo(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice(), new BTRcspHelper.BTRcspCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(ADVInfoResponse advInfoResponse) {
                    viewModel.intentKeySetting(requireActivity(), KeySettingFragment.class.getCanonicalName());
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.showShort(code + " " + msg);
                }
            });
        } else {
            viewModel.intentKeySetting(requireActivity(), KeySettingFragment.class.getCanonicalName());
        }
    }

    /**
     * Same flow as tryStartIntentKeySetting, but the screen is started for a result with code
     * 6537, so onActivityResult can refresh the settings info when it returns.
     */
    private void tryStartIntentOtherSetting() {
        if (!D12Manager.getInstance().getD12Device().isHeadsetConnected()) {
            return;
        }
        viewModel.switchToHeadsetEdrDevice(0);
        if (viewModel.dataNotificationMLD.getValue() == null) {
            BTRcspHelper.getDeviceSettingsInfo(D12Manager.getInstance().getD12Device().getHeadsetEdrDevice(), new BTRcspHelper.BTRcspCallback<ADVInfoResponse>() {
                @Override
                public void onSuccess(ADVInfoResponse advInfoResponse) {
                    ContentActivity.startContentActivityForResult(D12HomeFragment.this, OtherSettingFragment.class.getCanonicalName(), 6537);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.showShort(code + " " + msg);
                }
            });
        } else {
            ContentActivity.startContentActivityForResult(this, OtherSettingFragment.class.getCanonicalName(), 6537);
        }
    }

    private void startIntentMusic(BluetoothDevice bluetoothDevice) {
        // Ignores any device other than the storehouse. With a music request pending, it triggers
        // the storage-card online check when no card is known yet. It then schedules EXECUTE one
        // second later, which decides between opening music management and a no-card toast. It can
        // run twice, from START and from the switch observer; the first EXECUTE clears the flag,
        // so the second does nothing.
        if (!BluetoothUtil.deviceEquals(bluetoothDevice, D12Manager.getInstance().getD12Device().getStorehouseDevice())) {
            return;
        }
        if (null != mEventHandler && mEventHandler.isIntentToMusic) {
            if (!MusicPresenter.getInstance().isSdCardExists()) {
                MusicPresenter.getInstance().isOnLine();//TF卡上线意图跳转交给触发TF卡上线。
            }
            mEventHandler.sendMessageDelayed(mEventHandler.obtainMessage(EventHandler.INTENT_TO_MUSIC_EXECUTE), 1000);
        }
    }

    private void updateUiData() {
        // Rebinds the view model and device to all layouts, then sets visibility. ANC shows only
        // with the earbuds connected and isShowAnc true. Each battery layout shows only when its
        // connection state (both, storehouse only or earbuds only) holds and isShowElectric is
        // true.
        binding.setD12HomeViewModel(viewModel);
        binding.setMD12Device(viewModel.getD12Device());
        allConnectedBinding.setD12HomeViewModel(viewModel);
        storehouseConnectedBinding.setD12HomeViewModel(viewModel);
        earbudsConnectedBinding.setD12HomeViewModel(viewModel);
        ancModelBinding.getRoot().setVisibility(viewModel.getD12Device().isHeadsetConnected() && viewModel.isShowAnc() ? View.VISIBLE : View.GONE);
        allConnectedBinding.getRoot().setVisibility(viewModel.getD12Device().allConnected() && viewModel.isShowElectric() ? View.VISIBLE : View.GONE);
        storehouseConnectedBinding.getRoot().setVisibility(viewModel.getD12Device().onlyStorehouse() && viewModel.isShowElectric() ? View.VISIBLE : View.GONE);
        earbudsConnectedBinding.getRoot().setVisibility(viewModel.getD12Device().onlyHeadset() && viewModel.isShowElectric() ? View.VISIBLE : View.GONE);
    }

    private void updateDeviceSettings(ADVInfoResponse advInfoResponse) {
        // Redraws even for a null response; the battery work below needs a response.
        updateUiData();
        if (advInfoResponse == null) return;
        updateConnectDialogBattery(advInfoResponse);
        advInfoResponseHead = advInfoResponse;
        // Battery info is typed 3 (single storehouse), with earbud levels from the response and
        // the box level from the view model. For example, left 80, right 75 and storehouse 60
        // become one object that is posted to the view model and followed by a widget refresh.
        DeviceBatteryInfo deviceBatteryInfo = new DeviceBatteryInfo();
        deviceBatteryInfo.setType(3);  //单仓（3）
        deviceBatteryInfo.setLeftBattery(advInfoResponse.getLeftDeviceQuantity());
        deviceBatteryInfo.setRightBattery(advInfoResponse.getRightDeviceQuantity());
        deviceBatteryInfo.setBoxBattery(viewModel.getStorehouseBattery());
        BluetoothDevice bluetoothDevice = D12Manager.getInstance().getD12Device().getHeadsetEdrDevice();
        // earPairing receives both earbud levels and the earbuds device; confirming its dialog
        // disconnects through BTRcspHelper.
        BTRcspHelper.earPairing(this, advInfoResponse.getLeftDeviceQuantity(), advInfoResponse.getRightDeviceQuantity(), bluetoothDevice,new OneClickDialog.OnClickListenerImpl(){

            @Override
            public void onConfirm() {
                super.onConfirm();
                BTRcspHelper.disconnte();
            }
        });
        if (deviceBatteryInfo.getType() > 0) {
            viewModel.getConnectEarbudsBatteryInfo().postValue(deviceBatteryInfo);
            EarphoneHomeFragment.updateBatteryAppWidgetStatus(getActivity());
        }
    }

    private void updateImageView(Context mContext, D12Device d12Device) {
        // Returns once the fragment has left its activity, or when there is no device yet.
        if (isDetached() || !isAdded()) {
            return;
        }
        if (null == d12Device) {
            return;
        }
        ImageView ivD12Earbuds = binding.ivD12Earbuds;
        // Storehouse-only shows the picture in ivOnlyStorehouse and hides the bottom buttons;
        // every other state uses ivD12Earbuds and shows them.
        if (d12Device.onlyStorehouse()) {
            ivD12Earbuds = binding.ivOnlyStorehouse;
            homeBottomOneBinding.getRoot().setVisibility(View.GONE);
        } else {
            homeBottomOneBinding.getRoot().setVisibility(View.VISIBLE);
        }
        // With neither a main nor an ear-not-connected URL, the target image is cleared.
        if (StringUtils.isEmpty(mainImgUrl) && StringUtils.isEmpty(earNotConnectedImgUrl)) {
            ivD12Earbuds.setImageResource(0);
        } else {
            // Storehouse-only prefers the ear-not-connected picture and falls back to main; every
            // other state uses main only. So with the earbuds connected and only an
            // ear-not-connected URL, url stays null and the current image is left as it is.
            String url = null;
            if (viewModel.getD12Device().onlyStorehouse()) {
                if (!StringUtils.isEmpty(earNotConnectedImgUrl)) {
                    url = earNotConnectedImgUrl;
                } else if (!StringUtils.isEmpty(mainImgUrl)) {
                    url = mainImgUrl;
                }
            } else {
                if (!StringUtils.isEmpty(mainImgUrl)) {
                    url = mainImgUrl;
                }
            }
            if (url == null) return;
            // The suffix test is case-sensitive: only a lowercase .gif ending loads as an animated
            // GIF, and anything else loads as a bitmap. DATA disk caching keeps the downloaded
            // source data.
            if (url.endsWith(".gif")) {
                Glide.with(ivD12Earbuds.getContext()).asGif().load(url).centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(0).priority(Priority.IMMEDIATE).into(ivD12Earbuds);
            } else {
                Glide.with(ivD12Earbuds.getContext()).asBitmap().load(url).centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(0).priority(Priority.IMMEDIATE).into(ivD12Earbuds);
            }
        }
    }

    /**
     * 携带屏幕 定制界面
     */
    private void customTitle(int mPid, int mVid) {
        // Only pid 10 with vid 56 or 57 gets the custom logo (when a base function is registered)
        // and the fixed centre title; other products keep the defaults.
        if (mPid == 10 && (mVid == 56 || mVid == 57)) {
            if (DhfApp.mBaseFunction != null) {
                DhfApp.mBaseFunction.setHomeLogo(getActivity(), R.drawable.mine_icon_logo);
            }
            viewModel.getDeviceCenterTitleMLD().postValue("NORTHWIND");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes the settings info when the settings screen returns, for either code and
        // whatever the result code.
        if (requestCode == 6537 || requestCode == 6538) {
            if (viewModel != null) {
                viewModel.updateDeviceADVInfo();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void controlConnectAnim(boolean isConnected) {
        // true swaps the connect text for the spinner and restarts the 10 s timeout, first
        // removing any earlier one so repeated taps don't stack timers. false cancels the timeout
        // and restores the text.
        if (isConnected) {
            binding.tvD12StorehouseConnect.setVisibility(View.GONE);
            binding.ivD12StorehouseConnect.setVisibility(View.VISIBLE);
            if (rotateAnimation != null) {
                binding.ivD12StorehouseConnect.startAnimation(rotateAnimation);
            }
            HandlerHelper.removeCallbacks(connectTimeOutRunnable);
            HandlerHelper.postDelayed(connectTimeOutRunnable, 10 * 1000);
        } else {
            HandlerHelper.removeCallbacks(connectTimeOutRunnable);
            binding.tvD12StorehouseConnect.setVisibility(View.VISIBLE);
            binding.ivD12StorehouseConnect.setVisibility(View.GONE);
            binding.ivD12StorehouseConnect.clearAnimation();
        }
    }

    /************************************* 弹窗相关 ****************************************/

    private void showWaitingDialog() {
        // Cancelable by default.
        showWaitingDialog(true);
    }

    /**
     * 显示加载弹窗
     */
    private void showWaitingDialog(boolean cancelable) {
        // The dialog is reused while it exists; cancelability is updated on every call, and show
        // is skipped when the dialog is already visible.
        if (isDetached() || !isAdded()) return;
        if (null == mWaitingDialog) {
            mWaitingDialog = new WaitingDialog();
        }
        mWaitingDialog.setCancelable(cancelable);
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getSimpleName());
        }
    }

    private void dismissWaitingDialog() {
        if (isDetached() || !isAdded()) return;
        if (null != mWaitingDialog) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            // Cleared so the next show builds a fresh dialog.
            mWaitingDialog = null;
        }
    }

    private void showSwitchDialog(BluetoothDevice connectDevice) {
        // The dialog is built only when none exists, so the device passed in takes effect only on
        // that first build, and later calls reuse the existing dialog. It starts disabled;
        // onEnableStatus enables it only while the earbuds are connected.
        if (mSwitchDialog == null) {
            mSwitchDialog = new SwitchDialog.Builder()
                    .setConnectDevice(connectDevice)
                    .setEarbudsType(3)
                    .setListener(new SwitchDialog.SwitchDialogListener() {
                        @Override
                        public void onEnableStatus(boolean enable) {
                            if (viewModel.isHeadsetConnected()) {
                                mSwitchDialog.setEnable(true);
                            } else {
                                mSwitchDialog.setEnable(false);
                            }
                        }

                        @Override
                        public void onEnableClick() {
                            // An enable tap asks to connect the other part and opens the system
                            // Bluetooth settings.
                            viewModel.connectAnotherDevice();
                            AutoStartUtil.jumpSystemActivity(getActivity(), Settings.ACTION_BLUETOOTH_SETTINGS);
                        }

                        @Override
                        public void onDismiss() {
                            mSwitchDialog = null;
                        }
                    }).builder();
        }
        mSwitchDialog.setEnable(false);
        // Shown only when it is not already visible and the fragment is not hidden; the tag is
        // OneClickDialog's simple name.
        if (!mSwitchDialog.isShow() && ((!isDetached() || isAdded()) && !isHidden())) {
            mSwitchDialog.show(getChildFragmentManager(), OneClickDialog.class.getSimpleName());
        }
    }

    private void dismissSwitchDialog() {
        if (isDetached() || !isAdded()) return;
        if (null != mSwitchDialog) {
            if (mSwitchDialog.isShow()) {
                mSwitchDialog.dismiss();
            }
            mSwitchDialog = null;
        }
    }

    private void refreshSwitchDialog() {
        // Mirrors the earbud connection state onto the dialog. Once the earbuds are connected it
        // closes itself after 2 s, and each refresh restarts that timer.
        if (mSwitchDialog != null) {
            mSwitchDialog.refreshEnable(viewModel.isHeadsetConnected());
            if (viewModel.isHeadsetConnected()) {
                HandlerHelper.removeCallbacks(autoDismissSwitchDialog);
                HandlerHelper.postDelayed(autoDismissSwitchDialog, 2 * 1000);
            }
        }
    }



    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds it, here
     * the main thread through a click listener. Only the LOADING_* and INTENT_TO_MUSIC_* codes are
     * handled; SWITCH_TO_HEADSET and SWITCH_TO_STOREHOUSE fall to default.
     */
    private class EventHandler extends Handler {
        public static final int LOADING_DIALOG_DISMISS = 110;
        public static final int LOADING_DIALOG_SHOW = 111;
        public static final int SWITCH_TO_HEADSET = 601;
        public static final int SWITCH_TO_STOREHOUSE = 501;
        public static final int INTENT_TO_MUSIC_START = 700;
        public static final int INTENT_TO_MUSIC_EXECUTE = 701;
        public static final int INTENT_TO_MUSIC_DELAY = 704;

        /**
         * True from START until EXECUTE or DELAY; it marks a pending music request.
         */
        private boolean isIntentToMusic;

        public boolean isIntentToMusic() {
            return isIntentToMusic;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOADING_DIALOG_DISMISS:
                    dismissWaitingDialog();
                    break;
                case LOADING_DIALOG_SHOW:
                    // obj null or true gives a cancelable dialog; false gives one that cannot be
                    // cancelled.
                    showWaitingDialog(msg.obj == null || (boolean) msg.obj);
                    break;
                case INTENT_TO_MUSIC_START:
                    isIntentToMusic = true;
                    // tryStartIntentMusic sends false as obj, so on that path the dialog cannot be
                    // cancelled.
                    showWaitingDialog(msg.obj == null || (boolean) msg.obj);//可取消
                    startIntentMusic(RCSPController.getInstance().getUsingDevice());
                    break;
                case INTENT_TO_MUSIC_EXECUTE:
                    // An EXECUTE that arrives after DELAY or after an earlier EXECUTE finds the
                    // flag false and does nothing.
                    if (isIntentToMusic) {
                        isIntentToMusic = false;
                        dismissWaitingDialog();
                        if (MusicPresenter.getInstance().isSdCardExists()) {
                            ContentActivity.startContentActivity(requireActivity(), MusicManagementFragment.class.getCanonicalName());
                        } else {
                            ToastUtils.showShort(R.string.no_sd_card_detected);
                        }
                    }
                    break;
                case INTENT_TO_MUSIC_DELAY:
                    // Give-up path for when the switch did not reach the storehouse in time. If
                    // EXECUTE already ran, this only repeats a dismiss with no dialog left.
                    isIntentToMusic = false;
                    dismissWaitingDialog();
                    break;
                default:
                    break;
            }
        }
    }
}
