/*
 * Takes pairs of raw and custom command frames from ParsesHelper, queues them, and decodes them
 * one at a time on a single background thread. Decoding updates the shared device beans, writes
 * health records to the database and posts values to LiveDataBus channels. buffering feeds two
 * parallel bounded queues; startParse peeks the head pair and hands it to parse on singeExecutor;
 * parse removes that pair and calls startParse again, so frames are handled in arrival order, and
 * isRunning stops a second chain from starting. Listener results go through ParsesEventHandler,
 * which runs on the looper of the thread that called init and passes most messages to the
 * callbacks in the static map. init or initByCommonEarbuds must run before any frame arrives,
 * because they create the queues and the handler and register with ParsesHelper.
 */
package dhf.lib.home.utils.customcmd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.constant.Cmd;
import dhf.lib.base.base.Injection;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.entity.HealthEntity;
import dhf.lib.base.db.entity.HrvEntity;
import dhf.lib.base.db.entity.OxyEntity;
import dhf.lib.base.utils.HexUtils;
import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.LiveDataBus;
import dhf.lib.home.bean.AncBean;
import dhf.lib.home.bean.ClearBindBean;
import dhf.lib.home.bean.CommonBean;
import dhf.lib.home.bean.CommonEarbuds;
import dhf.lib.home.bean.CommonStorehouse;
import dhf.lib.home.bean.D12Device;
import dhf.lib.home.bean.EQBean;
import dhf.lib.home.bean.EarBatteryBean;
import dhf.lib.home.bean.FindEarBean;
import dhf.lib.home.bean.MacAddressBean;
import dhf.lib.home.bean.MusicBean;
import dhf.lib.home.bean.PhoneCallerBean;
import dhf.lib.home.bean.WorkModeBean;
import dhf.lib.home.manager.D12Manager;
import dhf.lib.home.utils.HealthUtil;
import dhf.lib.home.utils.WeatherUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class CustomCmdParsesHelper {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile CustomCmdParsesHelper instance;
    /**
     * Static, so every instance and the static ParsesEventHandler share it. It is keyed by class,
     * so each class holds at most one callback. Frames are decoded on the executor thread, but the
     * callbacks are invoked on the handler's thread.
     */
    private static HashMap<Class<?>, CustomCmdParsesCallback>
            mCustomCmdParsesCallbackHashMap = new HashMap<>();
    /**
     * Static state for the earbuds side. The public constructor replaces it, and so does
     * initByCommonEarbuds. parse writes its OTA and reset flags.
     */
    private static CommonEarbuds mCommonEarbuds;
    private static CommonStorehouse mCommonStorehouse;
    /**
     * Device whose beans parse mutates for music, ANC, EQ, work mode, find, MAC, clear-bind,
     * battery and caller frames. It must be set by an init method before the first frame is
     * parsed.
     */
    private static D12Device mD12Device;
    private boolean isInit;
    /**
     * True while a parse task is queued or running. It is read and written under this object's
     * monitor in buffering, startParse and parse.
     */
    private boolean isRunning;
    /**
     * Raw frames, paired by position with mCustomOriginalDataQueue. Both queues are offered and
     * polled together, so the heads of the two queues belong to the same frame.
     */
    private LinkedBlockingQueue<byte[]> mOriginalDataQueue;
    private LinkedBlockingQueue<byte[]> mCustomOriginalDataQueue;
    /**
     * Created lazily by startParse. A single thread means two frames are never decoded at once.
     */
    private ExecutorService singeExecutor;
    private AutoControl mAutoControl;
    private AutoReported mAutoReported;
    private ParsesEventHandler mHandler;
    /**
     * Collects the thumbnail chunks from 0xA7 frames until a 0xB0 frame that carries 'A','W'
     * flushes it. The flush closes it and sets it to null, so the next chunk creates a new stream.
     */
    private ByteArrayOutputStream receivedData = new ByteArrayOutputStream();
    /**
     * Running count of thumbnail bytes received, used only for logging. It is reset to 0 on flush.
     */
    int num = 0;

    /**
     * Posted by handlerDelayedWeatherCallback, so it runs on the handler's thread three seconds
     * after the last 0xC0 frame.
     */
    private final Runnable delayPostWeatherRunnable = new Runnable() {
        @Override
        public void run() {
            WeatherUtils.startPostWeather(BaseApplication.getInstance().getBaseContext(),
                    D12Manager.getInstance().getD12Device().getStorehouseDevice(),
                    D12Manager.getInstance(), true);
        }
    };

    /**
     * Entry point from ParsesHelper. Each callback delivers one raw frame and its custom payload,
     * and buffering queues them.
     */
    private final ParsesHelper.ParsesCallback mParsesHelper = (originalData, customData) -> {
        buffering(originalData, customData);
    };

    /**
     * Lazy singleton using double-checked locking on the class object. The constructor is public
     * too, so other code can still create separate instances, and each one replaces the static
     * beans.
     */
    public static CustomCmdParsesHelper getInstance() {
        if (instance == null) {
            synchronized (CustomCmdParsesHelper.class) {
                if (instance == null) {
                    instance = new CustomCmdParsesHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Resets the static earbuds and storehouse beans on every construction, including the
     * singleton's first creation.
     */
    public CustomCmdParsesHelper() {
        mCommonEarbuds = new CommonEarbuds();
        mCommonStorehouse = new CommonStorehouse();
    }

    /**
     * Sets up the queues and collaborators and registers with ParsesHelper. It must be called on a
     * thread that can own the handler, because every listener message is delivered on that
     * thread's looper.
     */
    public void init(Context context, D12Device d12Device) {
        KLog. w("自定义指令", "初始化自定义指令解析");
        isInit = true;
        mD12Device = d12Device;
        // Capacity 10: offer in buffering does not block, so when ten pairs are waiting a new
        // frame is not added.
        mOriginalDataQueue = new LinkedBlockingQueue<>(10);
        mCustomOriginalDataQueue = new LinkedBlockingQueue<>(10);
        mAutoControl = AutoControl.getInstance();
        mAutoReported = AutoReported.getInstance();
        // Registered before mHandler exists. A frame arriving in that gap reaches parse while
        // mHandler is still null.
        ParsesHelper.getInstance().registerParsesCallback(mParsesHelper);
        // new Handler() with no Looper argument binds to the calling thread's looper and throws
        // when that thread has none. This happens on a plain worker thread.
        try {
            mHandler = new ParsesEventHandler(context);
        } catch (Exception e) {
            KLog.d("自定义指令", "实例化ParsesEventHandler异常 - " + e.getMessage());
            // Gives the current thread a looper so that the second Handler construction succeeds.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            mHandler = new ParsesEventHandler(context);
            KLog.d("自定义指令", "mHandler - " + (mHandler != null ? mHandler : "null"));
            // Looper.loop() runs this thread's message loop and returns only when the looper
            // quits, so in this branch init does not return while the loop runs.
            Looper.loop();
        }
    }

    /**
     * Same setup as init, but it takes the device from D12Manager and replaces mCommonEarbuds with
     * a fresh bean.
     */
    public void initByCommonEarbuds(Context context) {
        KLog. w("自定义指令", "初始化自定义指令解析");
        isInit = true;
        mD12Device = D12Manager.getInstance().getD12Device();
        mCommonEarbuds = new CommonEarbuds();
        mOriginalDataQueue = new LinkedBlockingQueue<>(10);
        mCustomOriginalDataQueue = new LinkedBlockingQueue<>(10);
        mAutoControl = AutoControl.getInstance();
        mAutoReported = AutoReported.getInstance();
        ParsesHelper.getInstance().registerParsesCallback(mParsesHelper);
        try {
            mHandler = new ParsesEventHandler(context);
        } catch (Exception e) {
            KLog.d("自定义指令", "实例化ParsesEventHandler异常 - " + e.getMessage());
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            mHandler = new ParsesEventHandler(context);
            // Looper.loop() blocks here, so the log on the next line runs only after the loop
            // ends.
            Looper.loop();
            KLog.d("自定义指令", "mHandler - " + (mHandler != null ? mHandler : "null"));
        }
    }

    /**
     * Reports only whether an init method has run. It is true from the start of init, before the
     * handler exists.
     */
    public boolean isInit() {
        KLog. w("自定义指令", "是否初始化自定义指令解析 - " + isInit);
        return isInit;
    }

    /**
     * Resets the earbuds bean in place, so references already handed out by getCommonEarbuds see
     * the cleared state.
     */
    public void clearCommEarbuds() {
        if (null != mCommonEarbuds) {
            mCommonEarbuds.clear();
        }
    }

    public void clearCommonStorehouse() {
        if (null != mCommonStorehouse) {
            mCommonStorehouse.clear();
        }
    }

    /**
     * Drops the handler and queues and stops the executor. shutdownNow interrupts a parse that is
     * running and discards queued tasks. The callback map is static, so clearing it removes the
     * listeners for every instance.
     */
    public void release() {
        mHandler = null;
        mOriginalDataQueue.clear();
        mOriginalDataQueue = null;
        mCustomOriginalDataQueue.clear();
        mCustomOriginalDataQueue = null;
        mCustomCmdParsesCallbackHashMap.clear();
        if (singeExecutor != null) {
            singeExecutor.shutdownNow();
            singeExecutor = null;
        }
    }

    /**
     * 注册自定义指令解析回调
     *
     * @param clz      Class
     * @param callback CustomCmdParsesCallback
     */
    public void registerCustomCmdParsesCallback(Class<?> clz, CustomCmdParsesCallback callback) {
        // The first registration for a class wins. Registering the same class again leaves the old
        // callback in place and does not replace it.
        if (mCustomCmdParsesCallbackHashMap != null) {
            if (!mCustomCmdParsesCallbackHashMap.containsKey(clz)) {
                mCustomCmdParsesCallbackHashMap.put(clz, callback);
            }
        }
    }

    /**
     * 注销自定义指令解析回调
     *
     * @param clz Class
     */
    public void unregisterCustomCmdParsesCallback(Class<?> clz) {
        // remove is a no-op when the class was never registered.
        if (mCustomCmdParsesCallbackHashMap == null) return;
        mCustomCmdParsesCallbackHashMap.remove(clz);
    }

    /**
     * 缓存要解析的自定义指令
     *
     * @param originalData 原始指令
     * @param customData   自定义指令
     */
    private void buffering(byte[] originalData, byte[] customData) {
        // Frames with no custom payload are dropped before they reach the queues.
        if (customData == null || customData.length == 0) return;
        KLog.d("原始数据", "开始解析 - "
                + HexUtils.bytesToHex(originalData)
                + "," + HexUtils.bytesToHex(customData));
        // The raw and custom frames are enqueued in the same order, so the head pair in the two
        // queues belongs to one frame.
        mOriginalDataQueue.offer(originalData);
        mCustomOriginalDataQueue.offer(customData);
        // isRunning is checked under the monitor that startParse and parse also hold. This way a
        // frame that arrives while parse is finishing either sees isRunning true and is picked up
        // by parse's own startParse, or starts the chain itself.
        synchronized (this) {
            if (!isRunning) startParse();
        }
    }

    /**
     * 开始解析缓存队列的自定义指令
     */
    private synchronized void startParse() {
        // Set before the empty check so that a concurrent buffering call does not start a second
        // chain.
        isRunning = true;
        if (null == singeExecutor) {
            singeExecutor = Executors.newSingleThreadExecutor();
        }
        // The head is peeked, not removed. parse polls it only after decoding, so the pair stays
        // queued until it has been handled.
        final byte[] originalData = mOriginalDataQueue.peek();
        final byte[] customData = mCustomOriginalDataQueue.peek();
        // An empty queue (peek returns null) ends the chain. The next buffering call then starts
        // it again.
        if (originalData == null || originalData.length <= 0 || customData == null || customData.length <= 0) {
            isRunning = false;
            return;
        }
        // Only one task is submitted per call. The next frame is scheduled by parse calling
        // startParse once it finishes.
        singeExecutor.execute(() -> parse(originalData, customData));
    }

    /**
     * Decodes one frame. Custom frames starting with 0xAA and longer than 3 bytes have the layout
     * [0xAA, cbit, cmd, value, ...]. Frames starting with 0xA0 or 0xA1 are forwarded as transmit
     * data. Every frame that reaches the end is polled from both queues and announced to the
     * listeners as a CommonBean.
     */
    private synchronized void parse(byte[] originalData, byte[] customData) {
        CommonBean commonBean = new CommonBean();
        commonBean.setData(originalData, customData);
        // Length above 3 guarantees that byte 3 (the first value byte) exists, which every case
        // below reads.
        if (customData[0] == (byte) 0xAA && customData.length > 3) {
            KLog. d("自定义指令回复", "开始解析"
                    + " - "
                    + HexUtils.bytesToHex(originalData)
                    + "," + HexUtils.bytesToHex(customData));
            // 取出指令码
            byte cbit = customData[1];
            byte subCmd = customData[2];
            // Frames with cbit 0xE0 only log a date field selected by subCmd. They leave through
            // their own poll and restart, so they skip the general CUSTOM_CMD_SINGE_CALLBACK
            // notification at the end of parse.
            if (cbit == (byte) 0xE0) {
                switch (subCmd) {
                    case (byte) 0x01:
                        KLog. d("aaaaaaaaaaa", "心率时间年:" + customData[3]);
                        break;
                    case (byte) 0x02:
                        KLog. d("aaaaaaaaaaa", "心率时间月:" + customData[3]);
                        break;
                    case (byte) 0x03:
                        KLog. d("aaaaaaaaaaa", "心率时间日:" + customData[3]);
                        break;
                    case (byte) 0x04:
                        KLog. d("aaaaaaaaaaa", "心率时间时:" + customData[3]);
                        break;
                    case (byte) 0x05:
                        KLog. d("aaaaaaaaaaa", "心率时间分:" + customData[3]);
                        break;
                    case (byte) 0x06:
                        KLog. d("aaaaaaaaaaa", "心率时间秒:" + customData[3]);
                        break;
                }
                // 出队后继续解析下一条指令
                mOriginalDataQueue.poll();
                mCustomOriginalDataQueue.poll();
                isRunning = false;
                startParse();
                return;
            }
            // 取出指令值
            byte cmd = customData[2];
            KLog.d("当前的CMD", cmd + ",,,-80");

            switch (cmd) {
                // Byte 3 picks the target: 0x02 for the storehouse, 0x04 for the earbuds. Other
                // values are ignored inside reset.
                case (byte) 0x16: //恢复出厂
                    reset(customData[3]);
                    break;
                case (byte) 0x14: //仓是否支持OTA
                    if (null != mCommonStorehouse) {
                        mCommonStorehouse.setOta(customData[3]);
                        KLog.d("自定义指令", "仓端支持OTA - " + mCommonStorehouse.isOta());
                    }
                    break;
                case (byte) 0xC2://耳机是否支持OTA
                    if (mCommonEarbuds != null) {
                        mCommonEarbuds.setOta(customData[3]);
                        KLog.d("自定义指令", "耳机端支持OTA - " + mCommonEarbuds.isOta());
                    }
                    break;
                case (byte) 0xF0:
                    mAutoControl.onCommon(commonBean);
                    break;
                case (byte) 0x12:
                    mAutoReported.onCommon(commonBean);
                    break;
                // 0xB0 has two meanings. If bytes 3 and 4 are 'A' and 'W', it ends a thumbnail
                // transfer. Otherwise it is an earbuds connection report, sent to both auto
                // handlers and to listeners as message 176 (0xB0).
                case (byte) 0xB0: //缩略图接收完成或耳机连接状态
                    if (customData.length > 4 && customData[3] == 'A' && customData[4] == 'W') {
                        if (receivedData == null) {
                            receivedData = new ByteArrayOutputStream();
                        }
                        // The whole buffered image is posted at once. If no chunk arrived since
                        // the last flush, a new empty stream is created first, so an empty array
                        // is posted.
                        byte[] thumbByte = receivedData.toByteArray();
                        KLog.d("thumbByte", HexUtils.bytesToHex(thumbByte));
                        KLog.d("thumbByte11", thumbByte.length + "");
                        LiveDataBus.get("GLASS_THUMBNAIL_DATA").post(thumbByte);
                        try {
                            // Resetting and nulling the stream makes the next 0xA7 chunk start a
                            // new image. The catch still sets it to null, so a failed close cannot
                            // leave stale bytes behind.
                            num=0;
                            receivedData.reset();
                            receivedData.close();
                            receivedData = null;
                        } catch (IOException e) {
                            receivedData = null;
                        }
                    } else {
                        CommonBean connectCommonBean = new CommonBean();
                        connectCommonBean.setData(originalData, customData);
                        connectCommonBean.setCommonData();
                        mAutoControl.onEarbudsConnect(connectCommonBean);
                        mAutoReported.onEarbudsConnect(connectCommonBean);
                        handlerCallback(176, connectCommonBean);
                    }
                    break;
                case (byte) 0xA5:
                    LiveDataBus.get("SPACE_MODE_DATA").post((int) customData[3]);
                    break;
                case (byte) 0xA6:  //眼镜WiFi信息
                    LiveDataBus.get("GLASS_WIFI_SSID_PWD").post(customData);
                    break;
                case (byte) 0xA7: //缩略图分包数据
                    // Frames shorter than 5 bytes carry no chunk. With exactly 5 bytes the copy
                    // below would be empty.
                    if (customData.length < 5) {
                        break;
                    }
                    if (receivedData == null) {
                        receivedData = new ByteArrayOutputStream();
                    }
                    // Drops the 3 header bytes and the last 2 bytes. For a 10-byte frame, indices
                    // 3 to 7 give a 5-byte chunk, and num grows by 5.
                    byte[] packet = Arrays.copyOfRange(customData, 3, customData.length - 2);
                    num += packet.length;
                    KLog.d("每一包长度", "" + packet.length);
                    KLog.d("thumbByte111", "" + num);
                    receivedData.write(packet, 0, packet.length);
                    break;
                case (byte) 0x10: // 判断是否为音乐指令 0x10
                    // Byte 3 is the playback state. States 0x07 and 0x09 go through the delayed
                    // path keyed "16_7" or "16_9", so repeated frames within the delay collapse
                    // into one listener message. Other states are delivered at once as message 16.
                    mD12Device.getMusicBean().setData(originalData, customData); // 设置音乐指令类型 P1
                    // 保存设备播放状态 P2
                    mD12Device.getMusicBean().setMusicCurrState(customData[3]);
                    mAutoControl.onMusic(mD12Device.getMusicBean());
                    mAutoReported.onMusic(mD12Device.getMusicBean());
                    if (mD12Device.getMusicBean().getCustomOriginalData()[3] == 0x07
                            || mD12Device.getMusicBean().getCustomOriginalData()[3] == 0x09) {
                        handlerDelayedCallback(16,
                                mD12Device.getMusicBean().getCustomOriginalData()[3],
                                mD12Device.getMusicBean());
                    } else {
                        handlerCallback(16, mD12Device.getMusicBean());
                    }
                    break;
                case (byte) 0x20: // 判断是否为降噪指令，0x20
                    mD12Device.getAncBean().setData(originalData, customData);
                    byte ancCmd = customData[3];
                    mD12Device.getAncBean().setCmd(ancCmd);
                    // A byte 3 value that isMode accepts is stored directly as the mode. 0x04
                    // followed by a fifth byte is a sub-report whose byte 4 maps to a mode. Any
                    // other value keeps the previous mode but still updates cmd and notifies the
                    // listeners.
                    if (mD12Device.getAncBean().isMode(ancCmd)) {
                        mD12Device.getAncBean().setMode(ancCmd);
                    } else if (ancCmd == (byte) 0x04 && customData.length > 4) {
                        int mode;
                        // Mapping: 0x01 gives mode 1 and 0x03 gives mode 2. Anything else, for
                        // example 0x02, gives 0, which the code treats as off.
                        switch (customData[4]) {
                            case (byte) 0x01:
                                mode = 1;
                                break;
                            case (byte) 0x03:
                                mode = 2;
                                break;
                            default:
                                //关闭
                                mode = 0;
                                break;
                        }
                        mD12Device.getAncBean().setMode(mode);
                    }
                    mAutoControl.onANC(mD12Device.getAncBean());
                    mAutoReported.onANC(mD12Device.getAncBean());
                    handlerCallback(32, mD12Device.getAncBean());
                    break;
                case (byte) 0x30: //判断是否为EQ指令，0x30
                    mD12Device.getEQBean().setData(originalData, customData);
                    byte eqCmd = customData[3];
                    // Same pattern as ANC, except that after 0x04 the raw byte 4 is stored as the
                    // EQ mode with no remapping.
                    if (mD12Device.getEQBean().isMode(eqCmd)) {
                        mD12Device.getEQBean().setMode(eqCmd);
                    } else if (eqCmd == (byte) 0x04 && customData.length > 4) {
                        mD12Device.getEQBean().setMode(customData[4]);
                    }
                    mAutoControl.onEQ(mD12Device.getEQBean());
                    mAutoReported.onEQ(mD12Device.getEQBean());
                    handlerCallback(48, mD12Device.getEQBean());
                    break;
                case (byte) 0x40: //判断是否为工作模式指令 0x40
                    mD12Device.getWorkModeBean().setData(originalData, customData);
                    // Byte 3 is stored as the work mode unchanged, then shared with the auto
                    // handlers and with listeners as message 64.
                    byte mode = customData[3];
                    mD12Device.getWorkModeBean().setMode(mode);
                    mAutoControl.onWorkMode(mD12Device.getWorkModeBean());
                    mAutoReported.onWorkMode(mD12Device.getWorkModeBean());
                    handlerCallback(64, mD12Device.getWorkModeBean());
                    break;
                case (byte) 0x60: // 判断是否为寻找耳机 0x60
                    // Byte 3 is stored both as the find command and as the find status.
                    mD12Device.getFindEarBean().setData(originalData, customData);
                    mD12Device.getFindEarBean().setCmd(customData[3]);
                    mD12Device.getFindEarBean().setFindStatus(customData[3]);
                    mAutoControl.onFindEar(mD12Device.getFindEarBean());
                    mAutoReported.onFindEar(mD12Device.getFindEarBean());
                    handlerCallback(96, mD12Device.getFindEarBean());
                    break;
                case (byte) 0x70:        // 初始化Mac地址
                    KLog. d("自定义指令--COMMON_MAC_BEGIN" + JSON.toJSONString(mD12Device.getMacAddressBean()));
                    mD12Device.getMacAddressBean().setData(originalData, customData);
                    mD12Device.getMacAddressBean().setFirst(true);

                    // The address is read only from frames longer than 11 bytes. Bytes 3, 4 and 6
                    // to 11 are passed, and byte 5 is not among them. Shorter frames still mark
                    // the bean as paired and notify everyone.
                    if (customData.length > 11) {
                        mD12Device.initDeviceByMAcAddress(mD12Device.getMacAddressBean().setMacAddress(
                                customData[3], customData[4],
                                customData[6], customData[7],
                                customData[8], customData[9],
                                customData[10], customData[11])
                        );
                    }
                    mD12Device.getMacAddressBean().setPaired();
                    mAutoControl.onMacAddress(mD12Device.getMacAddressBean());
                    mAutoReported.onMacAddress(mD12Device.getMacAddressBean());
                    handlerCallback(112,mD12Device.getMacAddressBean());
                    // A 0x70 frame also posts true to mConnectionDataMLD, whether or not an
                    // address was read.
                    LiveDataBus.get("mConnectionDataMLD").post(true);
                    break;
                case (byte) 0x80: //清除配对
                    mD12Device.getClearBindBean().setData(originalData, customData);
                    mD12Device.getClearBindBean().setCmd(customData[3]);
                    // Only a value of exactly 1 means the binding was cleared. Any other byte 3
                    // gives false.
                    mD12Device.getClearBindBean().setClearBind(customData[3] == 1);
                    handlerCallback(128, mD12Device.getClearBindBean());
                    break;
                case (byte) 0x90: //耳机电量
                    mD12Device.getEarBatteryBean().setData(originalData, customData);
                    // Byte 3 chooses the side through isLeft or isRight, and byte 4 is the level.
                    // Listeners are notified as message 144 even when neither side matched.
                    if (customData.length > 4 && mD12Device.getEarBatteryBean().isLeft(customData[3])) {
                        mD12Device.getEarBatteryBean().setLeftBattery(customData[4]);
                    } else if (customData.length > 4 && mD12Device.getEarBatteryBean().isRight(customData[3])) {
                        mD12Device.getEarBatteryBean().setRightBattery(customData[4]);
                    }
                    handlerCallback(144, mD12Device.getEarBatteryBean());
                    break;
                case (byte) 0xD0: //来电
                    mD12Device.getPhoneCallerBean().setData(originalData, customData);
                    mAutoControl.onPhoneCaller(mD12Device.getPhoneCallerBean());
                    mAutoReported.onPhoneCaller(mD12Device.getPhoneCallerBean());
                    handlerCallback(208, mD12Device.getPhoneCallerBean());
                    break;
                case (byte) 0xC0:  //延迟推送天气
                    // Each 0xC0 restarts the 3-second timer, so a burst of these frames produces
                    // one weather push three seconds after the last.
                    handlerDelayedWeatherCallback();
                    break;
                case (byte) 0xC1:     //血氧耳机单次上报
                    // A single oxygen reading. The entity is built now, but its time is set and it
                    // is stored only when the delayed message 202 is handled, about delayMillis
                    // later.
                    OxyEntity oxyEntity1 = new OxyEntity();
                    oxyEntity1.setUid(Injection.provideMyRepository().getUid());
                    oxyEntity1.setData(customData);
                    oxyEntity1.setSpace((byte) 0);
                    oxyEntity1.setSync(false);
                    oxyEntity1.setType((byte) -2);
                    oxyEntity1.setOxyType(2);
                    // The device name is looked up by the address of the device RCSPController is
                    // currently using. The same lookup is repeated for each health record type
                    // below.
                    String oxyName = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(RCSPController.getInstance().getUsingDevice().getAddress()).getName();
                    oxyEntity1.setName(oxyName);
                    oxyEntity1.setMac(RCSPController.getInstance().getUsingDevice().getAddress());
                    // Byte 3 must be positive, and byte 4 becomes the delay key "202_<byte4>". Two
                    // readings with the same byte 4 within 300 ms keep only the second; the first
                    // is cancelled before it is saved.
                    if (customData[3] > 0 && customData.length > 4) {
                        handlerDelayedCallback(202, customData[4], oxyEntity1);
                    }
                    break;
                case (byte) 0xCF://漏光测试上报
                    // Only frames whose cbit is 0xF1 are forwarded. The payload is extracted from
                    // the raw frame, not the custom one.
                    if (cbit == (byte) 0xF1) {
                        LiveDataBus.get("light_leakage_test").post(HealthUtil.extractData(originalData));
                    }
                    break;
                case (byte) 0xCA:    //血氧耳机持续上报
                    KLog.d("自定义指令", "血氧耳机持续上报数据:" + (int) customData[3]);
                    // A continuous oxygen reading, stored right away with the current time,
                    // without the delay used by 0xC1.
                    OxyEntity oxyEntity5 = new OxyEntity();
                    oxyEntity5.setUid(Injection.provideMyRepository().getUid());
                    oxyEntity5.setData(customData);
                    oxyEntity5.setSpace((byte) 0);
                    oxyEntity5.setSync(false);
                    oxyEntity5.setType((byte) -2);
                    oxyEntity5.setOxyType(3);
                    String oxyName5 = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(RCSPController.getInstance().getUsingDevice().getAddress()).getName();
                    oxyEntity5.setName(oxyName5);
                    oxyEntity5.setTime(System.currentTimeMillis());
                    oxyEntity5.setMac(RCSPController.getInstance().getUsingDevice().getAddress());
                    // Byte 3 is a signed byte, so only values 1 to 127 are stored. For example
                    // 0x62 (98) is saved, while 0 and values of 0x80 or above are skipped.
                    if (customData[3] > 0) {
                        DbHelper.getInstance().getOxyDao().insert(oxyEntity5);
                        LiveDataBus.get("oxyData").post(customData);
                    }
                    break;
                case (byte) 0xCB:    //血氧离线数据
                    // Offline oxygen record. The extracted raw payload must have at least 11
                    // bytes: indices 3 and 4 hold the year, 5 to 9 hold month, day, hour, minute
                    // and second, and 10 holds the value.
                    byte[] data = HealthUtil.extractData(originalData);
                    if (data == null || data.length < 11) {
                        break;
                    }
                    // The year comes from two bytes combined by HealthUtil.twoBytesToInt. The
                    // other fields are single bytes passed to getTimestampMillis unchanged.
                    int year = HealthUtil.twoBytesToInt(data[3], data[4]);
                    byte month = data[5];
                    byte day = data[6];
                    byte hour = data[7];
                    byte minute = data[8];
                    byte second = data[9];
                    // Builds a 0xCA-style frame around the offline value, so the stored data and
                    // the oxyData post have the same shape as a continuous reading.
                    byte[] custom = new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xCA, data[10], (byte) 0xCB, (byte) 0x55};
                    KLog.d("CMD_GET_OXY_OFFLINE_DATA_START2", year + "," + (int) month + "," + (int) day);
                    long timestampMillis = HealthUtil.getTimestampMillis(year, month, day, hour, minute, second);
                    OxyEntity oxyEntity6 = new OxyEntity();
                    oxyEntity6.setUid(Injection.provideMyRepository().getUid());
                    oxyEntity6.setData(custom);
                    oxyEntity6.setSpace((byte) 0);
                    oxyEntity6.setSync(false);
                    oxyEntity6.setType((byte) -2);
                    oxyEntity6.setOxyType(3);
                    String oxyName6 = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(RCSPController.getInstance().getUsingDevice().getAddress()).getName();
                    oxyEntity6.setName(oxyName6);
                    oxyEntity6.setTime(timestampMillis);
                    oxyEntity6.setMac(RCSPController.getInstance().getUsingDevice().getAddress());
                    // Same 1 to 127 rule as the continuous case. The record is timestamped with
                    // the device-supplied time, not the receive time.
                    if (custom[3] > 0) {
                        DbHelper.getInstance().getOxyDao().insert(oxyEntity6);
                        LiveDataBus.get("oxyData").post(custom);
                    }
                    break;
                case (byte) 0xC5: //心率耳机持续上报
                    KLog.d("自定义指令", "心率耳机持续上报数据:" + (int) customData[3]);
                    HealthEntity healthEntity6 = new HealthEntity();
                    healthEntity6.setUid(Injection.provideMyRepository().getUid());
                    healthEntity6.setData(customData);
                    healthEntity6.setSpace((byte) 0);
                    healthEntity6.setSync(false);
                    healthEntity6.setType((byte) -2);
                    healthEntity6.setHealthType(2);
                    String healthName6 = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(RCSPController.getInstance().getUsingDevice().getAddress()).getName();
                    healthEntity6.setName(healthName6);
                    healthEntity6.setTime(System.currentTimeMillis());
                    healthEntity6.setMac(RCSPController.getInstance().getUsingDevice().getAddress());
                    if (customData[3] > 0) {
                        DbHelper.getInstance().getHealthDao().insert(healthEntity6);
                        LiveDataBus.get("HeartRateData").post(customData);
                    }
                    break;
                case (byte) 0xC6: //心率离线数据
                    // Offline heart-rate record, using the same layout and length rule as 0xCB:
                    // year in bytes 3 and 4, time in bytes 5 to 9, value in byte 10.
                    byte[] healthData = HealthUtil.extractData(originalData);
                    if (healthData == null || healthData.length < 11) {
                        break;
                    }
                    int healthYear = HealthUtil.twoBytesToInt(healthData[3], healthData[4]);
                    byte healthMonth = healthData[5];
                    byte healthDay = healthData[6];
                    byte healthHour = healthData[7];
                    byte healthMinute = healthData[8];
                    byte healthSecond = healthData[9];
                    // Wraps the value as a 0xC5-style frame, so stored offline data matches
                    // continuous heart-rate data.
                    byte[] healthCustom = new byte[]{(byte) 0xAA, (byte) 0xF1, (byte) 0xC5, healthData[10], (byte) 0xC6, (byte) 0x55};
                    long healthTimestampMillis = HealthUtil.getTimestampMillis(healthYear, healthMonth, healthDay, healthHour, healthMinute, healthSecond);
                    HealthEntity offlineHealthEntity = new HealthEntity();
                    offlineHealthEntity.setUid(Injection.provideMyRepository().getUid());
                    offlineHealthEntity.setData(healthCustom);
                    offlineHealthEntity.setSpace((byte) 0);
                    offlineHealthEntity.setSync(false);
                    offlineHealthEntity.setType((byte) -2);
                    offlineHealthEntity.setHealthType(2);
                    String offlineHealthName = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(RCSPController.getInstance().getUsingDevice().getAddress()).getName();
                    offlineHealthEntity.setName(offlineHealthName);
                    offlineHealthEntity.setTime(healthTimestampMillis);
                    offlineHealthEntity.setMac(RCSPController.getInstance().getUsingDevice().getAddress());
                    if (healthCustom[3] > 0) {
                        DbHelper.getInstance().getHealthDao().insert(offlineHealthEntity);
                        LiveDataBus.get("HeartRateData").post(healthCustom);
                    }
                    break;
                case (byte) 0xC7: //1-心率数据，其余为血氧数据
                    // Exactly 1 routes the frame to HeartRateData. Every other byte 3 value goes
                    // to oxyData.
                    if (customData[3] == 1) {
                        LiveDataBus.get("HeartRateData").post(customData);
                    } else {
                        LiveDataBus.get("oxyData").post(customData);
                    }
                    break;
                case (byte) 0xC8:
                    LiveDataBus.get("heart_oxy_is_open").post((int) customData[3]);
                    break;
                case (byte) 0xCC:
                    LiveDataBus.get("HeartTimer").post((int) customData[3]);
                    break;
                case (byte) 0xD3://心率和血氧预报警
                    // The fifth byte is read only for logging. The frame is posted to heart_alert
                    // whatever its length.
                    if (customData.length > 4) {
                        Log.d("dana最大值", (int) customData[3] + "," + (int) customData[4] + "," + HexUtils.bytesToHex(customData));
                    }
                    LiveDataBus.get("heart_alert").post(customData);
                    break;
                case (byte) 0xD6:   //hrv上报
                    // HRV reading delayed like 0xC1, as message 214 keyed by byte 4. Its time is
                    // set when the delayed message is handled.
                    HrvEntity hrvEntity1 = new HrvEntity();
                    hrvEntity1.setUid(Injection.provideMyRepository().getUid());
                    hrvEntity1.setData(customData);
                    hrvEntity1.setSpace((byte) 0);
                    hrvEntity1.setSync(false);
                    hrvEntity1.setType((byte) -2);
                    hrvEntity1.setHrvType(2);
                    hrvEntity1.setName(DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(RCSPController.getInstance().getUsingDevice().getAddress()).getName());
                    hrvEntity1.setMac(RCSPController.getInstance().getUsingDevice().getAddress());
                    // Uses != 0 rather than > 0, so byte values of 0x80 and above also pass here.
                    if (customData[3] != 0 && customData.length > 4) {
                        handlerDelayedCallback(214, customData[4], hrvEntity1);
                    }
                    break;
                case (byte) 0xD5://hrv数据
                    if (cbit == (byte) 0xF1) {
                        LiveDataBus.get("hrv_data").post(HealthUtil.extractData(originalData));
                    }
                    break;
                case (byte) 0xC4: //上报耳机佩戴状态
                    KLog.d("自定义指令-心率耳机佩戴状态", "心率耳机佩戴状态:" + (int) customData[3]);
                    // The wear state goes straight to the repository's live data, with no database
                    // write.
                    Injection.provideMyRepository().WearitLiveData.postValue((int) customData[3]);
                    break;
                case (byte) 0xD4: //佩戴检测
                    LiveDataBus.get("ear_detection").post((int) customData[3]);
                    break;
                case (byte) 0xD7: //耳机降噪数据
                    LiveDataBus.get("earbuds_anc_data").post((int) customData[3]);
                    break;
                case (byte) 0xC3: //心率单次上报
                    KLog.d("自定义指令单次测试心率", "心率耳机单次上报数据:" + (int) customData[3]);
                    // Single heart-rate reading, healthType 1, delayed as message 197 keyed
                    // "197_<byte4>". The record is stored only when that message runs.
                    HealthEntity healthEntity1 = new HealthEntity();
                    healthEntity1.setUid(Injection.provideMyRepository().getUid());
                    healthEntity1.setData(customData);
                    healthEntity1.setSpace((byte) 0);
                    healthEntity1.setSync(false);
                    healthEntity1.setType((byte) -2);
                    healthEntity1.setHealthType(1);
                    String healthName1 = DbHelper.getInstance().getCommonDeviceDao().getDeviceByAddress(RCSPController.getInstance().getUsingDevice().getAddress()).getName();
                    healthEntity1.setName(healthName1);
                    healthEntity1.setMac(RCSPController.getInstance().getUsingDevice().getAddress());
                    if (customData[3] > 0 && customData.length > 4) {
                        handlerDelayedCallback(197, customData[4], healthEntity1);
                    }
                    break;
                case (byte) 0xA3://眼镜文件数量
                    LiveDataBus.get("GLASS_FILE_NUM").post(customData);
                    break;
            }
        } else if (customData[0] == (byte) 0xA0) {
            KLog.d("自定义指令", "耳机转发数据给仓(原始) - " + HexUtils.bytesToHex(customData));
            commonBean.changCmdHead();
            mAutoReported.onTransmit(commonBean);
        } else if (customData[0] == (byte) 0xA1) {
            KLog.d("自定义指令", "仓转发数据给耳机(原始) - " + HexUtils.bytesToHex(customData));
            commonBean.changCmdHead();
            mAutoControl.onTransmit(commonBean);
        }
        // Removes the pair this call decoded. startParse then peeks the next pair, so the order of
        // these steps keeps the queues aligned.
        mOriginalDataQueue.poll();
        mCustomOriginalDataQueue.poll();
        isRunning = false;
        // Every frame that reaches here, including ones no case matched, is sent to all listeners
        // through onCommon.
        handlerCallback(Cmd.CUSTOM_CMD_SINGE_CALLBACK, commonBean);
        startParse();
    }

    /**
     * 恢复出厂
     *
     * @param type 2-仓,  4-耳机
     */
    private void reset(byte type) {
        // Sets the reset flag on the matching bean only. Other type values do nothing.
        switch (type) {
            case (byte) 0x02: //仓
                if (null != mCommonStorehouse) {
                    mCommonStorehouse.setReset(true);
                    KLog.d("自定义指令", "仓端正在执行恢复出厂 - " + mCommonStorehouse.isStartReset());
                }
                break;
            case (byte) 0x04: //耳机
                if (null != mCommonEarbuds) {
                    mCommonEarbuds.setReset(true);
                    KLog.d("自定义指令", "耳机端正在执行恢复出厂 - " + mCommonEarbuds.isStartReset());
                }
                break;
        }
    }

    /**
     * Delegates to the handler's keyed delay, so a later call with the same what and arg1 cancels
     * an earlier one that has not run yet.
     */
    private void handlerDelayedCallback(int what, int arg1, Object obj) {
        mHandler.handlerDelayedCallback(what, arg1, obj);
    }

    /**
     * Queues the object for delivery on the handler's thread. The listener callbacks never run on
     * the executor thread.
     */
    private void handlerCallback(int what, Object obj) {
        mHandler.sendMessage(mHandler.obtainMessage(what, obj));
    }

    private void handlerCallback(int what, int arg1, int arg2, Object obj) {
        mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
    }

    /**
     * Returns the static bean, which is replaced whenever the constructor or initByCommonEarbuds
     * runs.
     */
    public CommonEarbuds getCommonEarbuds() {
        return mCommonEarbuds;
    }

    public static CommonStorehouse getCommonStorehouse() {
        return mCommonStorehouse;
    }


    /**
     * Removing first means a pending push is cancelled and rescheduled, never posted twice.
     */
    private void handlerDelayedWeatherCallback() {
        mHandler.removeCallbacks(delayPostWeatherRunnable);
        mHandler.postDelayed(delayPostWeatherRunnable, 3000L);
    }

    /**
     * Static, so it holds no reference to the helper. It reads the static callback map directly
     * and runs on the looper it was created on.
     */
    private static class ParsesEventHandler extends Handler {
        /**
         * Delay applied by handlerDelayedCallback, 300 ms unless setDelayMillis changes it. A
         * change affects only posts made afterward.
         */
        private long delayMillis = 300L;
        /**
         * Weak reference, so the handler does not keep the context alive. Messages are dropped
         * once the context has been collected.
         */
        private final WeakReference<Context> mContext;
        /**
         * Holds the most recent DelayRunnable for each "what_arg1" key. An entry stays after its
         * runnable has run, until the same key is used again.
         */
        private Map<String, DelayRunnable> mDelayRunnableMap;

        private ParsesEventHandler(Context context) {
            mContext = new WeakReference<>(context);
            mDelayRunnableMap = new LinkedHashMap<>(4);
        }

        public void setDelayMillis(long ms) {
            delayMillis = ms;
        }

        @Override
        public void handleMessage(Message msg) {
            // Dispatch returns early when the context is gone, so no listener is called and no
            // database write happens after the context is collected.
            super.handleMessage(msg);
            if (mContext.get() == null) return;
            switch (msg.what) {
                case 176: //耳机连接状态
                    CommonBean commonBean = (CommonBean) msg.obj;
                    KLog.d("自定义指令", "耳机连接状态 - " + commonBean.toString());
                    for (Map.Entry<Class<?>, CustomCmdParsesCallback> entry
                            : mCustomCmdParsesCallbackHashMap.entrySet()) {
                        entry.getValue().onEarbudsConnect(commonBean);
                    }
                    break;
                case 144: //耳机电量
                    EarBatteryBean batteryBean = (EarBatteryBean) msg.obj;
                    KLog.d("自定义指令", "耳机电量百分比 - " + batteryBean);
                    for (Map.Entry<Class<?>, CustomCmdParsesCallback> entry
                            : mCustomCmdParsesCallbackHashMap.entrySet()) {
                        entry.getValue().onEarBattery(batteryBean);
                    }
                    break;
                case 32: //降噪
                    AncBean ancBean = (AncBean) msg.obj;
                    KLog.d("自定义指令", "降噪 - " + ancBean.toString());
                    for (Map.Entry<Class<?>, CustomCmdParsesCallback> entry
                            : mCustomCmdParsesCallbackHashMap.entrySet()) {
                        entry.getValue().onANC(ancBean);
                    }
                    break;
                case 64: //工作模式
                    WorkModeBean workModeBean = (WorkModeBean) msg.obj;
                    KLog.d("自定义指令", "工作模式 - " + workModeBean.toString());
                    for (Map.Entry<Class<?>, CustomCmdParsesCallback> entry
                            : mCustomCmdParsesCallbackHashMap.entrySet()) {
                        entry.getValue().onWorkMode(workModeBean);
                    }
                    break;
                case 48: //EQ
                    EQBean eqBean = (EQBean) msg.obj;
                    KLog.d("自定义指令", "EQ - " + eqBean.toString());
                    for (Map.Entry<Class<?>, CustomCmdParsesCallback> entry
                            : mCustomCmdParsesCallbackHashMap.entrySet()) {
                        entry.getValue().onEQ(eqBean);
                    }
                    break;
                case 16: //音乐
                    MusicBean musicBean = (MusicBean) msg.obj;
                    KLog.d("自定义指令", "音乐 - " + musicBean.toString());
                    for (Map.Entry<Class<?>, CustomCmdParsesCallback> entry
                            : mCustomCmdParsesCallbackHashMap.entrySet()) {
                        entry.getValue().onMusic(musicBean);
                    }
                    break;
                case 96: //寻找耳机
                    FindEarBean findEarBean = (FindEarBean) msg.obj;
                    KLog.d("自定义指令", "寻找耳机 - " + findEarBean.toString());
                    for (Map.Entry<Class<?>, CustomCmdParsesCallback> entry
                            : mCustomCmdParsesCallbackHashMap.entrySet()) {
                        entry.getValue().onFindEar(findEarBean);
                    }
                    break;
                case 112: //Mac地址
                    MacAddressBean macAddressBean = (MacAddressBean) msg.obj;
                    KLog.d("自定义指令", "MAC Address - " + macAddressBean.toString());
                    for (Map.Entry<Class<?>, CustomCmdParsesCallback> entry
                            : mCustomCmdParsesCallbackHashMap.entrySet()) {
                        entry.getValue().onMacAddress(macAddressBean);
                    }
                    break;
                case 208: //来电
                    PhoneCallerBean phoneCallerBean = (PhoneCallerBean) msg.obj;
                    KLog.d("自定义指令", "来电 - " + phoneCallerBean);
                    for (Map.Entry<Class<?>, CustomCmdParsesCallback> entry
                            : mCustomCmdParsesCallbackHashMap.entrySet()) {
                        entry.getValue().onPhoneCaller(phoneCallerBean);
                    }
                    break;
                // Fills in the receive time, stores the oxygen entity and posts its raw data.
                // These messages do not go to the registered callbacks.
                case 202: //血氧
                    OxyEntity oxyEntity = (OxyEntity) msg.obj;
                    KLog.d("自定义指令", "血氧 - " + oxyEntity.toString());
                    oxyEntity.setTime(System.currentTimeMillis());
                    DbHelper.getInstance().getOxyDao().insert(oxyEntity);
                    LiveDataBus.get("oxyData").post(oxyEntity.getData());
                    break;
                case 214: //hrv
                    HrvEntity hrvEntity = (HrvEntity) msg.obj;
                    KLog.d("自定义指令", "Hrv - " + hrvEntity.toString());
                    hrvEntity.setTime(System.currentTimeMillis());
                    DbHelper.getInstance().getHrvDao().insert(hrvEntity);
                    LiveDataBus.get("single_hrv_data").post(hrvEntity.getData());
                    break;
                case 128: //清除配对
                    ClearBindBean clearBindBean = (ClearBindBean) msg.obj;
                    KLog.d("自定义指令", "清除配对 - " + clearBindBean.isClearBind());
                    for (Map.Entry<Class<?>, CustomCmdParsesCallback> entry
                            : mCustomCmdParsesCallbackHashMap.entrySet()) {
                        entry.getValue().onClearBind(clearBindBean);
                    }
                    break;
                case 197: //心率
                    HealthEntity healthEntity = (HealthEntity) msg.obj;
                    KLog.d("自定义指令", "心率 - " + healthEntity.toString());
                    healthEntity.setTime(System.currentTimeMillis());
                    DbHelper.getInstance().getHealthDao().insert(healthEntity);
                    LiveDataBus.get("HeartRateData").post(healthEntity.getData());
                    break;
                // General message sent for every decoded frame, handing the CommonBean to every
                // listener's onCommon.
                case Cmd.CUSTOM_CMD_SINGE_CALLBACK: //所有指令
                    CommonBean public_commonBean = (CommonBean) msg.obj;
                    KLog.d("自定义指令111", "当前指令1111 - " + public_commonBean.toString());
                    for (Map.Entry<Class<?>, CustomCmdParsesCallback> entry
                            : mCustomCmdParsesCallbackHashMap.entrySet()) {
                        entry.getValue().onCommon(public_commonBean);
                    }
                    break;
            }
        }

        /**
         * Debounces by key: for what 202 and arg1 5 the key is "202_5". Any pending runnable under
         * that key is cancelled before a new one is posted, so only the last call within
         * delayMillis sends its message.
         */
        public void handlerDelayedCallback(int what, int arg1, Object obj) {
            String key = what + "_" + arg1;
            DelayRunnable removeRunnable = mDelayRunnableMap.get(key);
            if (removeRunnable != null) {
                removeDelayedCallbacks(removeRunnable);
                mDelayRunnableMap.remove(key);
            }
            DelayRunnable runnable = DelayRunnable.createRunnable(this, what, obj);
            mDelayRunnableMap.put(key, runnable);
            postDelayed(runnable, delayMillis);
        }


        /**
         * removeCallbacks has no effect when the runnable has already run or was never posted.
         */
        public void removeDelayedCallbacks(Runnable runnable) {
            removeCallbacks(runnable);
        }

        /**
         * Carries a what and obj pair until the delay ends, then sends it to the handler as a
         * normal message, so delayed items follow the same handleMessage path as immediate ones.
         */
        private static class DelayRunnable implements Runnable {
            private final ParsesEventHandler mHandler;
            private final int what;
            private final Object obj;

            public DelayRunnable(ParsesEventHandler handler, int what, Object obj) {
                mHandler = handler;
                this.what = what;
                this.obj = obj;
            }

            @Override
            public void run() {
                mHandler.sendMessage(mHandler.obtainMessage(what, obj));
            }

            public static DelayRunnable createRunnable(ParsesEventHandler handler, int what, Object obj) {
                return new DelayRunnable(handler, what, obj);
            }
        }
    }
}
