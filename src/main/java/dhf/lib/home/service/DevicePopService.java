/*
 * Runs as a foreground service that shows a floating popup at the bottom of the screen when a
 * Bluetooth device connects through the RCSP controller, with connection status, battery levels
 * and a product picture. onCreate promotes the service to the foreground and builds the popup view
 * once. It then registers the RCSP event callback, an observer that refreshes battery levels while
 * the popup shows, and an observer that caches stored device history. On connect, the device's
 * settings info is requested, pid/vid are taken from the history when the address matches, and the
 * picture lookup finishes by showing the popup. The view's activated flag marks it as showing and
 * its tag holds the WindowManager it was added to, so onDestroy can remove it after unregistering
 * the listeners.
 */
package dhf.lib.home.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.component.utils.SystemUtil;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.DhfApp;
import dhf.lib.base.bean.DevicePicBean;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.CommonDevice;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.utils.AppUtil;
import dhf.lib.base.utils.CommonUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.ProductPicHelper;
import dhf.lib.base.utils.StringUtils;
import dhf.lib.home.R;
import dhf.lib.home.dialog.ConnectedEarbudsDialog;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.ui.DevicePopDialogView;
import dhf.lib.home.utils.BTRcspHelper;
import dhf.lib.home.viewModel.EarphoneHomeViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class DevicePopService extends Service {
    private final RCSPController mRCSPController = RCSPController.getInstance();
    /**
     * Observed with observeForever in onCreate, which has no lifecycle owner, so onDestroy has to
     * remove the observer or this service instance stays referenced.
     */
    public final LiveData<List<CommonDevice>> mHistoryRecordListMLD = DbHelper.getInstance().getCommonDeviceDao().getCommonDevices();
    private final ProductPicHelper mProductPicHelper = ProductPicHelper.getInstance();

    @Override
    public IBinder onBind(Intent intent) {
        // Binding hands callers a bare Binder with no methods, so the service exposes no interface
        // to bound clients.
        return new Binder();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("onCreate", "onCreate: ");
        // Builds the popup view before the listeners below are registered, so events that arrive
        // already find root; if construction throws, root stays null and showDialog returns early.
        executeService();
        mRCSPController.addBTRcspEventCallback(btEventCallback);
        EarphoneHomeViewModel.deviceADVInfoMLD.observeForever(mADVInfoResponseObserver);
        mHistoryRecordListMLD.observeForever(mHistoryRecordObserver);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KLog.d("onStartCommand", "onStartCommand: ");
        // With START_STICKY the system recreates the service after killing it, and onCreate then
        // registers the listeners again.
        return START_STICKY;
    }

    /**
     * Null until the history observer first fires; MyRcspCallback then keeps the pid/vid from the
     * device response.
     */
    private List<CommonDevice> historyRecordList;

    private final Observer<List<CommonDevice>> mHistoryRecordObserver = list -> {
        KLog.d("onStartCommand", JSON.toJSONString(list));
        historyRecordList = mHistoryRecordListMLD.getValue();
    };

    @Override
    public void onDestroy() {
        KLog.d("zzxxcc------------DevicePopService:  onDestroy");
        EarphoneHomeViewModel.deviceADVInfoMLD.removeObserver(mADVInfoResponseObserver);
        mHistoryRecordListMLD.removeObserver(mHistoryRecordObserver);
        mRCSPController.removeBTRcspEventCallback(btEventCallback);
        // The tag is set only after a successful addView, so this check skips a view that was
        // never added, and isAttachedToWindow skips one that was already removed.
        if (root != null && root.getTag() instanceof WindowManager && root.isAttachedToWindow()) {
            ((WindowManager) root.getTag()).removeViewImmediate(root);
            root.setActivated(false);
        }
        super.onDestroy();
    }

    private DevicePopDialogView root;

    // 执行服务
    private void executeService() {
        try {
            createNotification();//把服务变为前台服务
            // Created from the application context and reused for every popup rather than rebuilt
            // per connection.
            root = new DevicePopDialogView(BaseApplication.getInstance());
            // Activated false means not showing; isShowing reads this flag.
            root.setActivated(false);
            root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 点击窗口外部时，关闭window
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        root.dismissWithIgnore();
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            KLog.d("zzxxcc------------DevicePopService:  executeService - " + e.toString());
            e.printStackTrace();
        }
    }

    private void createNotification() {

        // The package name serves as the channel id and is passed again to setChannelId below, so
        // the two must stay equal.
        String NOTIFICATION_CHANNEL_ID = this.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel_Two", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext()); //获取Notification
        Intent nfIntent = new Intent(this.getApplicationContext(), DhfApp.homeActivity);
        // Before Android S the flags stay 0; from S on a PendingIntent must declare its
        // mutability, so FLAG_IMMUTABLE is used.
        int pendingFlag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlag = PendingIntent.FLAG_IMMUTABLE;
        }
        builder.setContentIntent(PendingIntent.getActivity(this.getApplicationContext(), 0, nfIntent, pendingFlag)) // 设置PendingIntent
                .setContentTitle(this.getString(R.string.app_name)) // 设置通知标题
                .setSmallIcon(dhf.lib.home.R.drawable.mine_icon_logo)
                .setContentText(this.getString(R.string.enjoy_the_pop_up)) // 设置通知内容
                .setWhen(System.currentTimeMillis()); // 设置通知的发生时间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(NOTIFICATION_CHANNEL_ID); // 设置通知渠道
        }
        Notification notification = builder.build(); // 获取构建好的Notification
        notification.flags |= Notification.FLAG_NO_CLEAR; // 设置为不可清除
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q the connected-device foreground type is passed, and the service must declare
            // that type in its manifest entry or startForeground fails.
            startForeground(135, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);//Build.VERSION_CODES.Q及之后,创建服务通知
        } else {
            startForeground(135, notification);//Build.VERSION_CODES.Q之前,创建服务通知
        }

    }

    /**
     * Returns true only when all three checks pass in order: popups enabled by the app setting,
     * overlay permission granted, and the app not in the foreground; each refusal is logged.
     */
    private boolean isCanShow() {
        boolean isCanShowPopup = CommonUtils.isCanShowPopup();
        if (!isCanShowPopup) {
            KLog.d("zzxxcc------------未开启弹窗或者未到设置时间");
            return false;
        }
        boolean isCanDrawOverlays = SystemUtil.isCanDrawOverlays(getApplicationContext());
        if (!isCanDrawOverlays) {
            KLog.d("zzxxcc------------未开启悬浮窗权限暂时不弹窗");
            return false;
        }
        boolean isAppOnForeground = CommonUtils.isAppOnForeground(getApplicationContext());
        if (isAppOnForeground) {
            KLog.d("zzxxcc------------应用内不弹窗");
            return false;
        }

        return true;
    }

    private void showDialog(String url, ConnectedEarbudsDialog.DeviceStatus deviceStatus) {
        KLog.d("zzxxcc------------DevicePopService:  showDialog - ");
        // Checked again here because the permission can change between the connect event and the
        // asynchronous picture lookup that leads to this call.
        boolean canDrawOverlays = SystemUtil.isCanDrawOverlays(getApplicationContext());
        // Prevents a second connect from adding the same view twice while it is already showing.
        if (isShowing() || root == null) {
            return;
        }
        root.setDeviceStatus(deviceStatus);
        // Marked as showing before addView; every early exit below resets it to false so isShowing
        // never reports a view that is not attached.
        root.setActivated(true);
        root.url = url;

        WindowManager manager;
        IBinder panelToken = null;
        if (canDrawOverlays) {
            manager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        } else {
            // Without overlay permission the view becomes a panel in the top activity's window,
            // using that activity's token; with no activity there is nowhere to attach it.
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity == null) {
                root.setActivated(false);
                return;
            }
            manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            panelToken = activity.getWindow().getDecorView().getWindowToken();
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // FLAG_NOT_TOUCH_MODAL passes touches outside the popup to the windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH still reports them as ACTION_OUTSIDE to the touch listener.
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // 94% of the screen width, e.g. a 1080 px screen gives round(1015.2) = 1015 px.
        params.width = Math.round(AppUtil.getScreenWidth(BaseApplication.getInstance()) * 0.94f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // 像素格式
        params.format = PixelFormat.RGBA_8888;
        // 设置type
        if (canDrawOverlays) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O apps must use TYPE_APPLICATION_OVERLAY; TYPE_SYSTEM_ALERT is the
                // pre-O type for the same permission.
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
        } else {
            // 没有悬浮窗权限时，作为当前Activity的面板窗口显示
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            params.token = panelToken;
        }
        try {
            manager.addView(root, params); // 把root对象放入窗口
        } catch (RuntimeException e) {
            KLog.d("zzxxcc------------DevicePopService:  showDialog - " + e.toString());
            root.setActivated(false);
            return;
        }
        // onDestroy reads this tag to find the manager that owns the view.
        root.setTag(manager); // 设置一个标记，以后通过这个tag找到这个manager
    }

    public boolean isShowing() {
        return root != null && root.isActivated();
    }

    private ConnectedEarbudsDialog.DeviceStatus getDeviceStatus(BluetoothDevice btDevice) {
        return BTRcspHelper.findDeviceStatusByUsingDevice(btDevice);
    }

    private final Observer<ADVInfoResponse> mADVInfoResponseObserver = new Observer<ADVInfoResponse>() {
        @Override
        public void onChanged(ADVInfoResponse advInfoResponse) {
            // Battery levels are refreshed only while the popup shows, using the status of the
            // device currently in use; a null response or no device in use is ignored.
            BluetoothDevice usingDevice = mRCSPController.getUsingDevice();
            if (advInfoResponse == null || usingDevice == null) return;
            if (!isShowing()) return;
            root.refreshBattery(getDeviceStatus(usingDevice), advInfoResponse.getLeftDeviceQuantity(),
                    advInfoResponse.getRightDeviceQuantity(), advInfoResponse.getChargingBinQuantity());
        }
    };

    private final BTRcspEventCallback btEventCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            KLog.d("zzxxcc------------服务内响应连接状态: " + status);
            // 1: 已连接；0、2: 断开或连接失败
            if (status == 1) {

                if (isCanShow()) {
                    mRCSPController.getDeviceSettingsInfo(device, -1, new MyRcspCallback(DevicePopService.this));

                }
            } else if (status == 2 || status == 0) {
                if (!isShowing()) {
                    return;
                }
                // For a D12 device a partial disconnect keeps the popup and refreshes the battery
                // levels; it is dismissed only when allDisconnected reports true or no advertised
                // info is cached.
                if (device != null && D12Manager.getInstance().isD12Device(device)) {
                    if (D12Manager.getInstance().getD12Device().allDisconnected()) {
                        root.dismissWithIgnore();
                    } else {
                        ADVInfoResponse advInfoResponse = EarphoneHomeViewModel.deviceADVInfoMLD.getValue();
                        if (advInfoResponse != null) {
                            // Changes the cached LiveData value in place without posting, so
                            // observers are not notified; only this view is refreshed with the
                            // D12Manager charging level.
                            advInfoResponse.setChargingBinQuantity(D12Manager.getInstance().getChargingBattery());
                            root.refreshBattery(getDeviceStatus(device), advInfoResponse.getLeftDeviceQuantity(),
                                    advInfoResponse.getRightDeviceQuantity(), advInfoResponse.getChargingBinQuantity());
                        } else {
                            root.dismissWithIgnore();
                        }
                    }
                    return;
                }
                // A disconnect from any other device, or one reported with a null device, always
                // dismisses the popup.
                root.dismissWithIgnore();
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {

        }

        @Override
        public void onBondStatus(BluetoothDevice device, int status) {

        }
    };

    private class MyRcspCallback implements OnRcspActionCallback<ADVInfoResponse> {
        /**
         * The callback reaches the service through this weak reference and returns early once it
         * has been cleared.
         */
        private final WeakReference<DevicePopService> serviceRef;

        public MyRcspCallback(DevicePopService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onSuccess(BluetoothDevice device, ADVInfoResponse result) {
            DevicePopService service = serviceRef.get();
            if (service == null) return;
            ConnectedEarbudsDialog.DeviceStatus deviceStatus = BTRcspHelper.findDeviceStatusByUsingDevice(device);
            int pid = result.getPid();
            int vid = result.getUid();
            // For each history entry whose address equals the device's, its pid/vid replace the
            // response's; if several match, the last one in the list wins.
            if (historyRecordList != null) {
                for (CommonDevice commonDevice : historyRecordList) {
                    if (commonDevice.getAddress().equals(device.getAddress())) {
                        pid = commonDevice.getPid();
                        vid = commonDevice.getVid();
                    }
                }
            }

            KLog.d("zzxxcc------------showConnectedDialog: 0" +
                    "   pid = " + pid + "   vid = " + vid + "   name = " + device.getName()
                    + "   Address = " + device.getAddress() + "  usingWallpaperId =" + mProductPicHelper.usingWallpaperId);

            // The charging-case level in the result is replaced with D12Manager's value before it
            // is posted.
            result.setChargingBinQuantity(D12Manager.getInstance().getChargingBattery());
            mProductPicHelper.getProductPic(device.getAddress(), pid, vid, new ProductPicHelper.HttpCallback<DevicePicBean>() {
                @Override
                public void onSuccess(DevicePicBean data) {
                    KLog.d("zzxxcc------------showConnectedDialog: 1");
                    // showDialog runs first and postValue dispatches later on the main thread, so
                    // the battery observer sees isShowing true and fills in the levels; an empty
                    // induction URL becomes "".
                    service.showDialog(StringUtils.isEmpty(data.getInduction()) ? "" : data.getInduction(),
                            deviceStatus);
                    EarphoneHomeViewModel.deviceADVInfoMLD.postValue(result);
                }

                @Override
                public void onFailed(int code, String msg) {
                    KLog.d("zzxxcc------------showConnectedDialog: 2");
                    // A failed picture lookup still shows the popup, only without a picture URL.
                    service.showDialog("", deviceStatus);
                    EarphoneHomeViewModel.deviceADVInfoMLD.postValue(result);
                }
            });
        }

        @Override
        public void onError(BluetoothDevice device, BaseError error) {
            DevicePopService service = serviceRef.get();
            if (service == null) {
                return;
            }
            // Errors are only logged, so a failed settings request shows no popup for that
            // connection.
            KLog.d("error-->showConnectedDialog: " + JSON.toJSONString(error));
        }
    }
}
