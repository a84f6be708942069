/*
 * Sends request frames to the current ABDevice and matches device frames back to the requests
 * waiting for them. Incoming bytes are collected in mBuffer and cut into frames in onReceiveData.
 * Each frame goes first to the FrameListener and then completes the oldest pending request with
 * the same command. A request sent with a callback is kept in mPending with a 3 s timeout on the
 * main looper. onTimeout therefore runs on the main thread, while onComplete runs on whichever
 * thread delivered the data. setDevice must be given a device before sendRequest can write
 * anything.
 */
package dhf.lib.home.lanxun.devicemanager;

import android.os.Handler;
import android.os.Looper;

import dhf.lib.base.utils.KLog;
import dhf.lib.home.lanxun.devicemanager.cmd.Request;
import dhf.lib.home.lanxun.devicemanager.models.ABDevice;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 蓝讯SPP协议的请求/响应管理：发送请求、匹配响应、超时
 */
public class DeviceCommManager {
    private static final String TAG = "DeviceCommManager";
    /**
     * How long a request with a callback waits for a frame with its command before onTimeout
     * fires.
     */
    private static final long TIMEOUT_MS = 3000;

    /**
     * 请求结果回调
     */
    public interface RequestCallback {
        /**
         * @param request 请求
         * @param status  设备返回的状态，0为成功
         */
        void onComplete(Request request, int status);

        void onTimeout(Request request);
    }

    /**
     * 设备主动上报或响应的数据帧
     */
    public interface FrameListener {
        void onFrame(byte command, byte[] data);
    }

    /**
     * One request awaiting its reply. The timeout Runnable is kept so that a matching frame or
     * clearPending can cancel it on mHandler.
     */
    private static class Pending {
        final Request request;
        final RequestCallback callback;
        final Runnable timeout;

        Pending(Request request, RequestCallback callback, Runnable timeout) {
            this.request = request;
            this.callback = callback;
            this.timeout = timeout;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LinkedList<Pending> mPending = new LinkedList<>();
    private final FrameListener mFrameListener;
    /**
     * Holds the bytes of an unfinished frame between onReceiveData calls. It is reset on every
     * setDevice, so leftovers from one link never prefix the next.
     */
    private byte[] mBuffer = new byte[0];
    private ABDevice mDevice;

    public DeviceCommManager(FrameListener frameListener) {
        this.mFrameListener = frameListener;
    }

    public void setDevice(ABDevice device) {
        this.mDevice = device;
        mBuffer = new byte[0];
        if (device == null) {
            // A null device also drops every pending request and cancels its timeout, so neither
            // onComplete nor onTimeout will fire for those requests.
            clearPending();
        }
    }

    public boolean sendRequest(Request request, RequestCallback callback) {
        // With no device, nothing is written and the request completes at once with status -1.
        // That callback fires only when both the request and the callback exist.
        if (mDevice == null || request == null) {
            if (callback != null && request != null) {
                callback.onComplete(request, -1);
            }
            return false;
        }
        // Without a callback nothing is tracked, and the reply reaches only the FrameListener.
        if (callback != null) {
            // The one-element array lets the timeout lambda refer to the Pending that is built
            // after it.
            final Pending[] holder = new Pending[1];
            Runnable timeout = () -> {
                synchronized (mPending) {
                    mPending.remove(holder[0]);
                }
                callback.onTimeout(request);
            };
            holder[0] = new Pending(request, callback, timeout);
            // The entry is registered before the bytes go out, so even a very fast reply finds it.
            synchronized (mPending) {
                mPending.add(holder[0]);
            }
            mHandler.postDelayed(timeout, TIMEOUT_MS);
        }
        mDevice.sendRequestData(request.getPayload());
        return true;
    }

    /**
     * 处理设备返回的数据（可能分包）
     */
    public void onReceiveData(byte[] data) {
        if (data == null) return;
        // Example: 2 bytes left over from before plus 5 new bytes give a 7-byte array, scanned
        // from index 0.
        byte[] merged = new byte[mBuffer.length + data.length];
        System.arraycopy(mBuffer, 0, merged, 0, mBuffer.length);
        System.arraycopy(data, 0, merged, mBuffer.length, data.length);
        int index = 0;
        // Four bytes is the smallest possible frame: two header bytes, the command and the length.
        while (merged.length - index >= 4) {
            if (merged[index] != Request.HEAD_1 || merged[index + 1] != Request.HEAD_2) {
                // A position that does not start with HEAD_1 HEAD_2 is skipped one byte at a time,
                // which resyncs the parser after garbage.
                index++;
                continue;
            }
            // The length is read unsigned, 0 to 255. Example: AB CD 03 01 00 gives len 1, command
            // 3 and payload {00}, and index moves forward by 5.
            int len = merged[index + 3] & 0xFF;
            if (merged.length - index < 4 + len) {
                // An incomplete frame stops the scan; the frame is kept from index onward and
                // completed by the next call.
                break;
            }
            byte command = merged[index + 2];
            byte[] payload = new byte[len];
            System.arraycopy(merged, index + 4, payload, 0, len);
            index += 4 + len;
            handleFrame(command, payload);
        }
        // Every byte not consumed is kept, including up to three trailing bytes that did not form
        // a header.
        mBuffer = new byte[merged.length - index];
        System.arraycopy(merged, index, mBuffer, 0, mBuffer.length);
    }

    private void handleFrame(byte command, byte[] payload) {
        KLog.d(TAG, "frame cmd = " + command + ", len = " + payload.length);
        // Only the oldest pending request with this command is matched, so two requests with the
        // same command complete in send order.
        Pending matched = null;
        synchronized (mPending) {
            Iterator<Pending> iterator = mPending.iterator();
            while (iterator.hasNext()) {
                Pending pending = iterator.next();
                if (pending.request.getCommand() == command) {
                    matched = pending;
                    iterator.remove();
                    break;
                }
            }
        }
        // The listener runs before the callback, so state parsed from the frame is already in
        // place when onComplete is called.
        if (mFrameListener != null) {
            mFrameListener.onFrame(command, payload);
        }
        if (matched != null) {
            mHandler.removeCallbacks(matched.timeout);
            // Device-info replies always count as success. For other commands the first payload
            // byte is the status, read as signed, so 0xFF gives -1; an empty payload counts as 0.
            int status = command == Request.CMD_DEVICE_INFO ? 0 : (payload.length > 0 ? payload[0] : 0);
            matched.callback.onComplete(matched.request, status);
        }
    }

    /**
     * Cancels the timeouts and forgets the requests without calling any callback.
     */
    public void clearPending() {
        synchronized (mPending) {
            for (Pending pending : mPending) {
                mHandler.removeCallbacks(pending.timeout);
            }
            mPending.clear();
        }
    }
}
