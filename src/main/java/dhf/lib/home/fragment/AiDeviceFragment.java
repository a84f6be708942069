/*
 * Lets a user redeem a device code and bind it to the Bluetooth device the phone is connected to.
 * initData loads the logged-in member's QR id into mQrResultBean and needBindDevice, then wires
 * the scan, action and change-device buttons. checkConnectBluetooth redraws the binding panel on
 * start, on resume, on audio device changes and when a scan result of type 2 arrives. Redemption
 * results reach freshUi from the view model and from the "RECEIVE_VIP_RESULT" bus. A successful
 * bind caches the device and posts a -2 result on that bus. Actions that need permissions go
 * through AiDeviceFragmentPermissionsDispatcher, which calls back toQrScanFragment,
 * toQrScanFragmentOneTwo or requestBtPermission.
 */
package dhf.lib.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;

import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.Injection;
import dhf.lib.base.base.MyBaseFragment;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.bean.ConnectAiDeviceBean;
import dhf.lib.base.bean.UserInfo;
import dhf.lib.base.dialog.CustomDialog;
import dhf.lib.base.dialog.ReceiveVipDialog;
import dhf.lib.base.utils.BluetoothUtils;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.DialogHelp;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.base.utils.PermissionUtil;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.bean.QrResultBean;
import dhf.lib.home.databinding.FragmentAiDeviceBinding;
import dhf.lib.home.viewModel.QrScanViewModel;

public class AiDeviceFragment extends MyBaseFragment<FragmentAiDeviceBinding, QrScanViewModel> {
    public static final String AI_DEVICE_DATA = "ai_device_data";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, and the
     * audio callback is delivered on that looper.
     */
    Handler handler = new Handler();
    //需要绑定设备 true 需要绑定设备
    private boolean needBindDevice;
    //各种状态的标记
    private QrResultBean mQrResultBean;
    /**
     * Kept in a field so the same instance passed to observeStickyForever can be removed again in
     * onDestroyView.
     */
    private final Observer<QrResultBean> vipResultObserver = this::freshUi;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ai_device;
    }

    @Override
    public void initData() {
        super.initData();
        // The repository value can be null before login, so every level is checked before the
        // member's QR id is read.
        UserInfo value = Injection.provideMyRepository().userInfoLiveData.getValue();
        //登录状态 获取设备绑定的二维码，初始化扫码的数据
        if (value != null && value.getMemberInfo() != null && value.getMemberInfo().getEwmId() != null) {
            //登录状态  绑定了二维码
            needBindDevice = value.getMemberInfo().getIsEnabled() == 2;
            // Seeds the bean with the member's QR id so checkConnectBluetooth can fill in and lock
            // the code field. needBindDevice is true only when isEnabled equals 2, and only then
            // does the binding panel appear.
            mQrResultBean = new QrResultBean(false, true, 0, value.getMemberInfo().getEwmId());
        }
        // Runs before the listeners are set, so the first frame already shows the current
        // connection state.
        checkConnectBluetooth();
        binding.backIcon.setOnClickListener(view -> requireActivity().finish());
        //扫码 打开扫码页面
        binding.scanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //蓝牙已打开
                if (BluetoothUtil.isBluetoothEnable()) {
                    boolean isNotHasCamera = !PermissionUtil.isHasCamera(requireContext());
                    boolean isNotHasLocationPermission = !PermissionUtil.isHasLocationPermission(requireContext());
                    // From Android 12 (API 31), Bluetooth scan and connect are runtime
                    // permissions, so this branch checks four permissions and the older branch
                    // checks two.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        //12以上
                        boolean isNotHasScanPermission = !ConnectUtil.isHasScanPermission(requireContext());
                        boolean isNotHasConnectPermission = !ConnectUtil.isHasConnectPermission(requireContext());
                        if (isNotHasCamera || isNotHasLocationPermission || isNotHasScanPermission || isNotHasConnectPermission) {
                            // The tip text lists only what is missing. For example, with camera
                            // and scan missing it is the camera text, the QR tip and a newline,
                            // then the Bluetooth text and the connect tip.
                            StringBuilder stringBuilder = new StringBuilder();
                            if (isNotHasCamera) {
                                stringBuilder.append(requireActivity().getString(R.string.request_camera_permissions)).append(requireActivity().getString(R.string.request_camera_permissions_qr_tips)).append("\n");
                            }
                            if (isNotHasLocationPermission) {
                                stringBuilder.append(requireActivity().getString(R.string.request_location_permissions)).append(",");
                            }
                            if (isNotHasScanPermission || isNotHasConnectPermission) {
                                stringBuilder.append(requireActivity().getString(R.string.request_blue_permissions));
                            }
                            if (isNotHasLocationPermission || isNotHasScanPermission || isNotHasConnectPermission) {
                                stringBuilder.append(requireActivity().getString(R.string.request_connect_permissions_tips));
                            }
                            // The dialog's right button does not assume a grant. The dispatcher
                            // checks again and either opens the scanner or requests all four
                            // permissions.
                            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), stringBuilder.toString(), new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                                @Override
                                public void onRightButtonClick() {
                                    AiDeviceFragmentPermissionsDispatcher.toQrScanFragmentWithPermissionCheck(AiDeviceFragment.this);
                                }
                            });
                        } else {
                            //权限都已授权
                            toQrScanFragment();
                        }
                    } else {
                        //12以下
                        if (isNotHasCamera || isNotHasLocationPermission) {
                            StringBuilder stringBuilder = new StringBuilder();
                            if (isNotHasCamera) {
                                stringBuilder.append(requireActivity().getString(R.string.request_camera_permissions)).append(requireActivity().getString(R.string.request_camera_permissions_qr_tips)).append("\n");
                            }
                            if (isNotHasLocationPermission) {
                                stringBuilder.append(requireActivity().getString(R.string.request_location_permissions)).append(requireActivity().getString(R.string.request_connect_permissions_tips));
                            }
                            DialogHelp.getInstance().showPermissionsTipsDialog(getChildFragmentManager(), getActivity(), stringBuilder.toString(), new TitleContentTwoButtonDialog.OnRightButtonClickListener() {
                                @Override
                                public void onRightButtonClick() {
                                    // The dispatcher checks camera and fine location here and then
                                    // calls toQrScanFragmentOneTwo.
                                    AiDeviceFragmentPermissionsDispatcher.toQrScanFragmentOneTwoWithPermissionCheck(AiDeviceFragment.this);
                                }
                            });
                        } else {
                            toQrScanFragment();
                        }
                    }
                } else {
                    //蓝牙未打开
                    if (ConnectUtil.isHasConnectPermission(requireContext())) {
                        BluetoothUtils.enableBluetooth(requireActivity());
                    } else {
                        AiDeviceFragmentPermissionsDispatcher.requestBtPermissionWithPermissionCheck(AiDeviceFragment.this);
                    }
                }
            }
        });
        //根据按钮状态处理：下一步、连接蓝牙、绑定设备
        binding.connectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's mode is read back from its label. "Next step" redeems the typed
                // code, "connect" sends the user to pairing, and any other label, which
                // checkConnectBluetooth sets to "binding", binds the code to the shown MAC.
                if (TextUtils.equals(getString(R.string.next_step), binding.connectTv.getText().toString())) {
                    //下一步：校验并领取激活码
                    if (TextUtils.isEmpty(binding.connectCodeEdit.getText().toString().trim())) {
                        ToastUtils.showShort(getString(R.string.ios_string_453));
                        return;
                    }
                    // The redemption result arrives through vipResultMLD and is handled in
                    // freshUi.
                    viewModel.receiveUserMember(binding.connectCodeEdit.getText().toString(), true);
                } else {
                    if (TextUtils.equals(getString(R.string.connect), binding.connectTv.getText().toString())) {
                        if (ConnectUtil.isHasConnectPermission(requireContext())) {
                            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                        } else {
                            AiDeviceFragmentPermissionsDispatcher.requestBtPermissionWithPermissionCheck(AiDeviceFragment.this);
                        }
                    } else {
                        // The waiting dialog is closed in the deviceBindMacMld observer, whether
                        // the bind succeeds or fails.
                        showWaitingFDialog();
                        viewModel.deviceBindMac(binding.connectCodeEdit.getText().toString(), binding.bluetoothMac.getText().toString(), requireContext());
                    }
                }
            }
        });
        //更换蓝牙
        binding.changeIcon.setOnClickListener(view -> {
            // Opens system Bluetooth settings so a different device can be connected. onResume
            // rechecks the state when the user returns.
            if (ConnectUtil.isHasConnectPermission(requireContext())) {
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            } else {
                AiDeviceFragmentPermissionsDispatcher.requestBtPermissionWithPermissionCheck(AiDeviceFragment.this);
            }
        });
        // Registered here and removed in onDestroy. The callback object is created once and
        // reused.
        registerHeadsetPlugReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断当前是否本机已经连接蓝牙
        checkConnectBluetooth();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A result posted to the bus by another screen before this one subscribed, such as the QR
        // scanner's, is routed into freshUi the same way as view model results.
        LiveDataBus.get("RECEIVE_VIP_RESULT", QrResultBean.class).observeStickyForever(vipResultObserver);
        viewModel.vipResultMLD.observe(this.getViewLifecycleOwner(), this::freshUi);
        // A non-empty image URL means the bind succeeded, and an empty one shows a failure toast.
        viewModel.deviceBindMacMld.observe(getViewLifecycleOwner(), imageUrl -> {
            dismissWaitingFDialog();
            if (!TextUtils.isEmpty(imageUrl)) {
                //本地缓存
                CacheUtil.setConnectAiDevice(new ConnectAiDeviceBean(binding.bluetoothName.getText().toString(), binding.bluetoothMac.getText().toString(), binding.connectCodeEdit.getText().toString()));
                CustomDialog.showCustomDialog(requireContext(), getString(R.string.ios_string_459), null, getString(R.string.ios_string_460), null, null, new CustomDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        requireActivity().finish();
                        // Posted after finish with type -2. freshUi returns at once for -2, so
                        // this screen does not react to its own post.
                        LiveDataBus.get("RECEIVE_VIP_RESULT").post(new QrResultBean(false, true, -2, null, imageUrl));
                    }
                });
            } else {
                ToastUtils.showShort(getString(R.string.ios_string_473));
            }
        });
    }

    //处理兑换结果
    private void freshUi(QrResultBean qrResultBean) {
        // isFragmentValid keeps the bus observer, which is not tied to the view lifecycle, from
        // touching binding when no view exists.
        if (qrResultBean == null || !isFragmentValid()) return;
        // Stored so checkConnectBluetooth renders from the latest result.
        mQrResultBean = qrResultBean;
        // Tourist and type-2 results return before the null post at the end, so their bus value
        // stays in place.
        if (qrResultBean.isTourist()) {//游客
            showTouristLoginDialog();
            return;
        }
        if (qrResultBean.getType() == -2) return;
        //扫到未绑定设备的二维码，需要绑定设备
        if (qrResultBean.getType() == 2) {
            // Type 2 means the scanned code still needs a device. Setting the flag lets
            // checkConnectBluetooth show the lock and connect panels.
            needBindDevice = true;
            binding.connectCodeEdit.setText(qrResultBean.getEwmId());
            checkConnectBluetooth();
            return;
        } else if (qrResultBean.getType() == 0) {
            // Type 0 shows a confirmation dialog that closes the screen. Every other type except
            // -2 and 2 goes to ReceiveVipDialog with that type.
            CustomDialog.showCustomDialog(requireContext(), getString(R.string.ios_string_459), null, getString(R.string.ios_string_460), null, null, new CustomDialog.OnClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    requireActivity().finish();
                }
            });
        } else {
            ReceiveVipDialog.showReceiveVipDialog(requireActivity(), false, qrResultBean.getType());
        }
        //发送空值清除粘性事件
        LiveDataBus.get("RECEIVE_VIP_RESULT").post(null);
    }

    //激活之后 判断是否需要连接蓝牙
    private void checkConnectBluetooth() {
        //已绑定未连接状态检查当前连接的蓝牙
        if (mQrResultBean != null && needBindDevice) {
            // Without a code there is nothing to bind, so the panel is left as it is.
            if (TextUtils.isEmpty(mQrResultBean.getEwmId())) return;
            BluetoothDevice btDevice = BluetoothUtils.getBluetoothDevice();
            binding.connectCodeEdit.setText(mQrResultBean.getEwmId());
            binding.scanIcon.setVisibility(View.GONE);
            // Locks the code field once it is filled from the QR result, so the code sent in the
            // bind is the scanned or member one.
            binding.connectCodeEdit.setFocusable(false);
            binding.connectCodeEdit.setFocusableInTouchMode(false);
            binding.connectCodeEdit.setClickable(false);
            binding.connectCodeEdit.setCursorVisible(false);
            if (btDevice != null) {
                binding.notConnectRel.setVisibility(View.GONE);
                binding.connectRel.setVisibility(View.VISIBLE);
                binding.bluetoothName.setText(btDevice.getName());
                binding.bluetoothMac.setText(btDevice.getAddress());
                // This label is what the connectTv click handler matches to choose the bind
                // action.
                binding.connectTv.setText(getString(R.string.binding));
            } else {
                binding.notConnectRel.setVisibility(View.VISIBLE);
                binding.connectRel.setVisibility(View.GONE);
                // The "connect" label sends the next click to Bluetooth settings.
                binding.connectTv.setText(getString(R.string.connect));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needed because the dispatcher calls requestPermissions on this fragment, so results come
        // back here and must be mapped to the waiting action.
        AiDeviceFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
                grantResults);
    }

    /**
     * Opens QrScanFragment inside ContentActivity with "ai_device_type" set to true. It is reached
     * directly or through the dispatcher on Android 12 and later.
     */
    public void toQrScanFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ai_device_type", true);
        ContentActivity.startContentActivity(getActivity(), QrScanFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Does the same as toQrScanFragment. This entry is the dispatcher target for the pre-12
     * permission set.
     */
    public void toQrScanFragmentOneTwo() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ai_device_type", true);
        ContentActivity.startContentActivity(getActivity(), QrScanFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Runs once connect and scan are held. It opens Bluetooth settings when Bluetooth is on and
     * asks to enable it otherwise.
     */
    public void requestBtPermission() {
        if (BluetoothUtil.isBluetoothEnable()) {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } else {
            BluetoothUtils.enableBluetooth(requireActivity());
        }
    }

    /**
     * Any audio device added or removed, such as a Bluetooth headset connecting, triggers a redraw
     * of the binding panel.
     */
    AudioDeviceCallback audioDeviceCallback;
    AudioManager mAudioManager;

    private void registerHeadsetPlugReceiver() {
        mAudioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        if (audioDeviceCallback == null) {
            audioDeviceCallback = new AudioDeviceCallback() {
                @Override
                public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                    super.onAudioDevicesAdded(addedDevices);
                    checkConnectBluetooth();
                }

                @Override
                public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                    super.onAudioDevicesRemoved(removedDevices);
                    checkConnectBluetooth();
                }
            };
        }
        mAudioManager.registerAudioDeviceCallback(audioDeviceCallback, handler);
    }

    @Override
    public void onDestroyView() {
        // The forever observer is not bound to a lifecycle, so it must be removed by hand or it
        // keeps receiving bus events after the view is gone.
        LiveDataBus.get("RECEIVE_VIP_RESULT", QrResultBean.class).removeObserver(vipResultObserver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initData registered the callback.
        if (mAudioManager != null) {
            mAudioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
        }
    }
}
