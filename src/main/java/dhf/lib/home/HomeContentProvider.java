/*
 * Registers, while the content provider is created at app start-up, the module's implementation of
 * the app-wide Home function interface with DhfApp, so other modules can reach this module only
 * through that interface. The registered object is one anonymous instance, and its fields are
 * shared by all calls: the open earbuds dialog, the Opus decoder, the record operation, the record
 * listener and the store/earbuds flag. It opens screens, starts and stops the popup service, and
 * forwards data to Jieli RCSP and D12 devices. Recording is a call sequence: register the
 * listener, call optionsRecord with init, then start and stop any number of times, then release.
 */
package dhf.lib.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.fragment.app.FragmentManager;

import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_audio_decode.exceptions.OpusException;
import com.jieli.jl_audio_decode.opus.OpusManager;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.DhfBaseFunction;
import dhf.lib.base.activity.ContentActivity;
import dhf.lib.base.base.BaseActivity;
import dhf.lib.base.base.BaseContentProvider;
import dhf.lib.base.bean.PopupWindowBean;
import dhf.lib.base.constant.OptionsRecordType;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.listener.CustomCallback;
import dhf.lib.base.listener.OptionsRecordListener;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.base.utils.CommonUtils;
import dhf.lib.base.utils.HexUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.activity.CropPhotoActivity;
import dhf.lib.home.bean.CommonBean;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.fragment.AddDeviceFragment;
import dhf.lib.home.fragment.AiDeviceFragment;
import dhf.lib.home.fragment.HeartRateFragment;
import dhf.lib.home.fragment.SearchDeviceFragment;
import dhf.lib.home.listener.OpusManagerUtils;
import dhf.lib.home.listener.RecordOpImpl;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.service.DevicePopService;
import dhf.lib.home.taskDevice.RemoveDeviceTask;
import dhf.lib.home.taskDevice.SyncTaskManager;
import dhf.lib.home.utils.customcmd.CustomCmdParsesCallback;
import dhf.lib.home.utils.customcmd.CustomCmdParsesHelper;

/**
 * Supplies no data to content resolvers. It exists so that Android instantiates it, and runs its
 * onCreate, before the Application's own onCreate.
 */
public class HomeContentProvider extends BaseContentProvider {

    @Override
    public boolean onCreate() {
        KLog.d("ContentProvider 加载 HomeContentProvider");
        DhfApp.setHomeFunction(new DhfBaseFunction.Home() {
            @Override
            public void startPopService(Context context) {
                Intent intent = new Intent(context, DevicePopService.class);
                // From API 26 a service started while the app may be in the background must go
                // through startForegroundService. The service then has to call startForeground
                // shortly after, or the system stops the app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            }

            @Override
            public void stopPopService(Context context) {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // The scan stops the service only if it is found running, and the break stops it
                // at the first match. If the service is not running, nothing is sent.
                for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (DevicePopService.class.getName().equals(serviceInfo.service.getClassName())) {
                        context.stopService(new Intent(context, DevicePopService.class));
                        break;
                    }
                }
            }

            @Override
            public void skipToDevice(Context context) {
            }

            @Override
            public void skipToHealthData(Context context) {
                ((BaseActivity) context).startContainerActivity(HeartRateFragment.class.getCanonicalName());
            }

            @Override
            public void disconnectDevice(Context context) {
            }

            @Override
            public Class<? extends Activity> getToCropPhoto() {
                return CropPhotoActivity.class;
            }

            @Override
            public void skipQrScan(Context context, Bundle bundle) {
            }

            @Override
            public void skipToSearchDevice(Context context, Bundle bundle) {
                ContentActivity.startContentActivity(context, SearchDeviceFragment.class.getCanonicalName(), bundle);
            }

            @Override
            public void jieLiMusicPlay(int num) {
                if (num == -1) {
                    // Only -1 (previous), 0 (play/pause) and 1 (next) act on the device in use;
                    // any other number is ignored. Passing null as the callback means the result
                    // of the command is not observed.
                    RCSPController.getInstance().iD3MusicPlayPrev(RCSPController.getInstance().getUsingDevice(), null);
                } else if (num == 0) {
                    RCSPController.getInstance().iD3MusicPlayOrPause(RCSPController.getInstance().getUsingDevice(), null);
                } else if (num == 1) {
                    RCSPController.getInstance().iD3MusicPlayNext(RCSPController.getInstance().getUsingDevice(), null);
                }
            }

            @Override
            public void skipAiDeviceConnect(Context context, Bundle bundle) {
                // BaseActivity is checked first, so a context that is both kinds opens the
                // fragment through startContainerActivity. A context that is neither kind only
                // logs an error.
                if (context instanceof BaseActivity) {
                    final BaseActivity activity = (BaseActivity) context;
                    activity.startContainerActivity(AiDeviceFragment.class.getCanonicalName(), bundle);
                } else if (context instanceof ContentActivity){
                    ContentActivity.startContentActivity(context, AiDeviceFragment.class.getCanonicalName(), bundle);
                }else{
                    KLog.e("跳转失败");
                }
            }

            @Override
            public void skipAddDevice(Context context, Bundle bundle) {
                if (bundle == null) {
                    // A null bundle is replaced so that the device type can always be set.
                    bundle = new Bundle();
                }
                // Any dev_type the caller already put in the bundle is overwritten with 2.
                bundle.putInt("dev_type",2);
                // The context must be an Activity. The result comes back to that activity's
                // onActivityResult with request code 0x789 (1929).
                ContentActivity.startContentActivityForResult((Activity) context, AddDeviceFragment.class.getCanonicalName(), bundle, 0x789);
            }

            // Set by the last startRecordStore or startRecordEar call. The record callback reads
            // it at state 1 to decide how decoding starts.
            private boolean isStore;

            // Holds the latest dialog so a second show is skipped while it is visible, and so
            // dismiss can reach it.
            private ConnectedEarbudsDialog connectedEarbudsDialog;

            @Override
            public void showConnectedEarbuds(FragmentManager fm, String tag, boolean flag, PopupWindowBean bean, boolean isHessEEarbuds) {
                // A new dialog is made only when none is showing and the app is in the foreground.
                // Otherwise the call returns and the old reference is kept.
                if (connectedEarbudsDialog != null && connectedEarbudsDialog.isShow())
                    return;
                if (!CommonUtils.isAppOnForeground(BaseApplication.getBaseInstance()))
                    return;
                connectedEarbudsDialog = new ConnectedEarbudsDialog(tag, flag, bean, isHessEEarbuds);
                if (!connectedEarbudsDialog.isShow())
                    connectedEarbudsDialog.show(fm, "ConnectedEarbudsDialog");
            }

            @Override
            public void dismissConnectedEarbuds() {
                if (connectedEarbudsDialog != null){
                    if (connectedEarbudsDialog.isShow()) {
                        connectedEarbudsDialog.dismiss();
                    }
                    // The reference is cleared even when the dialog was not showing, so the next
                    // show builds a fresh dialog.
                    connectedEarbudsDialog = null;
                }
            }

            @Override
            public int getEarbudsType() {
                if (RCSPController.getInstance().getUsingDevice() != null) {
                    BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
                    if (device!=null){
                        // The device type comes from the stored record for the device in use: its
                        // pid and vid are mapped through CacheUtil. With no device in use, or no
                        // stored record for its address, the interface default is returned.
                        CommonDevice commonDevice = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(device.getAddress());
                        if (commonDevice != null){
                            int type = CacheUtil.getDevicesType(commonDevice.getPid(),commonDevice.getVid());
                            return type;
                        }
                    }
                }
                return DhfBaseFunction.Home.super.getEarbudsType();
            }

            @Override
            public boolean isHeadsetConnected() {
                BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
                // Returns true only when the device in use is a D12 device whose headset EDR
                // device exists and reports connected. In every other case the interface default
                // decides.
                if (D12Manager.getInstance().isD12Device(device)) {
                    if (D12Manager.getInstance().getD12Device().getHeadsetEdrDevice() != null && D12Manager.getInstance().getD12Device().isHeadsetConnected()) {
                        return true;
                    }
                }
                return DhfBaseFunction.Home.super.isHeadsetConnected();
            }

            @Override
            public boolean isStorehouseConnected() {
                BluetoothDevice device = RCSPController.getInstance().getUsingDevice();
                // Same rule as isHeadsetConnected, applied to the storehouse side of a D12 device.
                if (D12Manager.getInstance().isD12Device(device)) {
                    if (D12Manager.getInstance().getD12Device().getStorehouseDevice() != null && D12Manager.getInstance().getD12Device().isStorehouseConnected()) {
                        return true;
                    }
                }
                return DhfBaseFunction.Home.super.isStorehouseConnected();
            }

            @Override
            public void sendDataToEarbuds(byte[] data) {
                // The three send methods pass the bytes straight to D12Manager. Custom commands
                // use its common-earbuds path rather than the D12 earbuds path.
                D12Manager.getInstance().sendDataToEarbuds(data);
            }

            @Override
            public void sendDataToStorehouse(byte[] data) {
                D12Manager.getInstance().sendDataToStorehouse(data);
            }

            @Override
            public void sendCustomCmdToEarbuds(byte[] data) {
                D12Manager.getInstance().sendDataToCommonEarbuds(data);
            }

            // Created once by init and kept across later inits until release. It stays null if its
            // constructor throws OpusException, and the record callback then drops every event.
            private OpusManager mOpusManager;

            // Rebuilt on every init and set to null by release. Any start or stop call made before
            // init or after release dereferences null and throws NullPointerException.
            private RecordOpImpl recordOp;

            // Only one listener is kept. Registering again replaces it, and until one is
            // registered the record callback ignores all states.
            private OptionsRecordListener listener;

            @Override
            public void optionsRecord(OptionsRecordType type, int upload) {
                switch (type) {
                    case init:
                        KLog.d("optionsRecord", "init");
                        //初始化一些东西
                        try {
                            if (mOpusManager == null) {
                                mOpusManager = new OpusManager();
                            }
                        }catch (OpusException e){
                            KLog.d("zzc_record","OpusManager error : " + e.getMessage());
                        }
                        // The callback first forwards each state to the listener, then drives
                        // decoding. State 1 starts a decode stream using the current isStore flag,
                        // state 2 writes the voice block only while a stream is decoding, and
                        // state 0 stops that stream.
                        recordOp = new RecordOpImpl(RCSPController.getInstance(), recordState -> {
                            if (listener != null && mOpusManager != null) {
                                listener.onRecordState(recordState);
                                if (recordState.getState() == 1) {//开始录音
                                    OpusManagerUtils.startDecodeStream(mOpusManager, listener,isStore);
                                } else if (recordState.getState() == 2) {//录音中
                                    if (mOpusManager.isDecodeStream()) {
                                        mOpusManager.writeAudioStream(recordState.getVoiceDataBlock());
                                    }
                                    KLog.d("zzc_record", "录音数据回传");
                                } else if (recordState.getState() == 0) {//结束录音
                                    if (mOpusManager.isDecodeStream()) {
                                        mOpusManager.stopDecodeStream();
                                    }
                                    KLog.d("optionsRecord", "录音结束");
                                }
                            }
                        });
                        break;
                    case startRecordStore:
                        KLog.d("optionsRecord", "startRecordStore");
                        // The flag is set before recording starts, so the state-1 callback that
                        // follows sees the storehouse side.
                        isStore = true;
                        //开始录音手表端
                        recordOp.startRecordStore(D12Manager.getInstance().getD12Device().getStorehouseDevice(), null, upload);
                        break;
                    case startRecordEar:
                        KLog.d("optionsRecord", "startRecordEar");
                        isStore = false;
                        //开始录音耳机端
                        recordOp.startRecord(RCSPController.getInstance().getUsingDevice(), null, upload);
                        break;
                    case stopRecordStore:
                        KLog.d("optionsRecord", "stopRecordStore");
                        //关闭手表端录音
                        recordOp.stopRecordStore(D12Manager.getInstance().getD12Device().getStorehouseDevice(), upload, null);
                        // Decoding is also stopped here. It does not wait for the device's state-0
                        // callback, and the isDecodeStream check keeps a second stop from running
                        // when the callback also arrives.
                        if (mOpusManager != null && mOpusManager.isDecodeStream()) {
                            mOpusManager.stopDecodeStream();
                        }
                        break;
                    case stopRecordEar:
                        KLog.d("optionsRecord", "stopRecordEar");
                        //关闭耳机端录音
                        recordOp.stopRecord(RCSPController.getInstance().getUsingDevice(),upload,null);
                        if (mOpusManager != null && mOpusManager.isDecodeStream()) {
                            mOpusManager.stopDecodeStream();
                        }
                        break;
                    case release:
                        KLog.d("optionsRecord", "release");
                        // Both objects are freed and set to null. After release, another init is
                        // needed before recording again.
                        if (mOpusManager != null) {//释放资源
                            mOpusManager.release();
                            mOpusManager = null;
                        }
                        if (recordOp != null) {
                            recordOp.destroy();
                            recordOp = null;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void registerOptionsRecordCallBack(OptionsRecordListener optionsRecordListener) {
                this.listener = optionsRecordListener;
            }


            @Override
            public void registerCustomCmdParsesCallback(Class<?> clz, CustomCallback callback) {
                // A null callback removes the registration for clz, and any other callback
                // replaces it. Only common-type parse results reach the caller, with the raw
                // command bytes turned into a hex string.
                if (callback == null) {
                    CustomCmdParsesHelper.getInstance().unregisterCustomCmdParsesCallback(clz);
                } else {
                    CustomCmdParsesHelper.getInstance().registerCustomCmdParsesCallback(clz, new CustomCmdParsesCallback.CustomCmdParsesCallbackImpl() {
                        @Override
                        public void onCommon(CommonBean bean) {
                            super.onCommon(bean);
                            callback.onCustomCmdParses(HexUtils.bytesToHex(bean.getCustomOriginalData()));
                        }
                    });
                }

            }

            @Override
            public void deleteCommonDevice(CommonDevice commonDevice) {
                // The removal is queued on the sync task manager instead of run here. The device
                // may still exist when this method returns.
                SyncTaskManager.getInstance().addTask(new RemoveDeviceTask(commonDevice, SyncTaskManager.getInstance()));
            }

            @Override
            public BluetoothDevice getUsingDevice() {
                return RCSPController.getInstance().getUsingDevice();
            }

            @Override
            public boolean getDeviceIsCalling() {
                // The device's own phone status is checked first. Any non-zero value counts as a
                // call and returns true without querying telephony.
                DeviceInfo deviceInfo = RCSPController.getInstance().getDeviceInfo(RCSPController.getInstance().getUsingDevice());
                if(deviceInfo!=null&&deviceInfo.getPhoneStatus()!=0){
                    return true;
                }
                // When neither the device nor the phone reports a call, a short toast is shown and
                // false is returned. For example, status 0 with an idle phone gives false and a
                // toast, and status 0 with a ringing phone gives true.
                if (!isPhoneInCall(BaseApplication.getInstance())) {
                    ToastUtils.showShort(BaseApplication.getBaseInstance().getString(R.string.one_call_no));
                    return false;
                }
                return true;
            }

            @Override
            public void setJLRcspEventCallback(boolean isApplication) {
            }
        });
        // The interface registration above is this provider's whole job; it does not prepare any
        // data.
        return false;
    }

    /**
     * 判断是否在通话来电
     *
     * @param context 上下文
     * @return true表示在通话中
     */
    public static boolean isPhoneInCall(Context context) {
        boolean inCall = false;
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager != null) {
            int state = telManager.getCallState();
            // RINGING and OFFHOOK both count, so an unanswered incoming call already returns true.
            // IDLE, or a missing TelephonyManager, leaves the result false.
            if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                inCall = true;
            }
        }
        return inCall;
    }

}
