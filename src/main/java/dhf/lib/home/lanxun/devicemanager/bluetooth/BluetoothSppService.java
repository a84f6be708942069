/*
 * Runs one RFCOMM connection to a device on its own worker thread and reports through the given
 * Handler. connect stops any previous link. The worker then opens the socket, publishes CONNECTED,
 * and loops reading chunks that it posts as copies; write sends on the caller's thread.
 * mWorkThread marks the current worker. A worker checks it under the lock before publishing its
 * socket or state, so a worker replaced by a newer connect, or stopped by stop, exits without
 * touching shared fields. stop ends a link by interrupting the worker and closing the socket; the
 * worker then posts STATE_NONE from its finally block.
 */
package dhf.lib.home.lanxun.devicemanager.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import dhf.lib.base.utils.KLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * 经典蓝牙 SPP 通道
 * 通过 Handler 回调: what 1 状态变化(arg1 为状态), 2 收到数据(obj byte[]), 3 数据已发送(obj byte[])
 * 状态: 0 未连接, 1 连接中, 2 已连接
 */
public class BluetoothSppService {
    private static final String TAG = "BluetoothSppService";
    /**
     * Service UUID handed to createRfcommSocketToServiceRecord.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;

    private final Handler mHandler;
    private volatile int mState = STATE_NONE;
    private BluetoothSocket mSocket;
    private OutputStream mOutputStream;
    private Thread mWorkThread;

    public BluetoothSppService(Handler handler) {
        this.mHandler = handler;
    }

    public int getState() {
        return mState;
    }

    private synchronized void setState(int state) {
        // Repeated states are not re-posted, so the handler sees each change once.
        if (mState == state) return;
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    @SuppressLint("MissingPermission")
    public synchronized void connect(BluetoothDevice device) {
        // A null device leaves the service stopped after this call.
        stop();
        if (device == null) return;
        setState(STATE_CONNECTING);
        mWorkThread = new Thread(() -> {
            BluetoothSocket socket = null;
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                // published before connect so that stop() can close it and end a pending connect
                synchronized (BluetoothSppService.this) {
                    if (mWorkThread != Thread.currentThread()) return;
                    mSocket = socket;
                }
                // Blocks until the link is up or fails. stop closes the published socket to end it
                // with an IOException.
                socket.connect();
                InputStream inputStream = socket.getInputStream();
                synchronized (BluetoothSppService.this) {
                    // stop or a newer connect may have run during connect. Returning here lets
                    // finally close this socket.
                    if (mWorkThread != Thread.currentThread()) return;
                    mOutputStream = socket.getOutputStream();
                    setState(STATE_CONNECTED);
                }
                byte[] buffer = new byte[1024];
                // Interruption is checked only between reads; a blocked read ends when stop closes
                // the socket.
                while (!Thread.currentThread().isInterrupted()) {
                    int len = inputStream.read(buffer);
                    // -1 means the remote closed the stream, which ends the loop and leads to
                    // STATE_NONE.
                    if (len < 0) break;
                    if (len > 0) {
                        // The buffer is reused, so each message gets its own copy of the len bytes
                        // just read.
                        mHandler.obtainMessage(MESSAGE_READ, Arrays.copyOf(buffer, len)).sendToTarget();
                    }
                }
            } catch (IOException e) {
                KLog.e(TAG, "spp error : " + e.getMessage());
            } finally {
                // The socket is closed on every exit path, including the early returns after a
                // stop.
                closeSocket(socket);
                synchronized (BluetoothSppService.this) {
                    // not when a newer connect has taken over
                    if (mWorkThread == null || mWorkThread == Thread.currentThread()) setState(STATE_NONE);
                }
            }
        }, "SppWorkThread");
        mWorkThread.start();
    }

    public void write(byte[] data) {
        OutputStream outputStream;
        synchronized (this) {
            // The stream is taken under the lock but used outside it, so a blocking write does not
            // hold the monitor that stop needs.
            if (mState != STATE_CONNECTED) return;
            outputStream = mOutputStream;
        }
        if (outputStream == null || data == null) return;
        try {
            outputStream.write(data);
            outputStream.flush();
            // Reports the same array passed in, and only after flush succeeded. An IOException is
            // logged and the state is left as it was.
            mHandler.obtainMessage(MESSAGE_WRITE, data).sendToTarget();
        } catch (IOException e) {
            KLog.e(TAG, "write error : " + e.getMessage());
        }
    }

    /**
     * Posts no state itself; STATE_NONE comes from the worker as it exits.
     */
    public synchronized void stop() {
        if (mWorkThread != null) {
            mWorkThread.interrupt();
            mWorkThread = null;
        }
        closeSocket(mSocket);
        mSocket = null;
        mOutputStream = null;
    }

    private static void closeSocket(BluetoothSocket socket) {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
