/*
 * Keeps one process-wide manager that watches the headset profile and opens an RFCOMM link to each
 * bonded device that the headset profile reports as connected. When the headset proxy arrives,
 * getBondedDevices runs and connectToDevice starts a ConnectThread. A successful connect hands the
 * socket to connected(), which starts a ConnectedThread and sends two commands, the second one a
 * second later on the main thread. The two thread fields are shared state guarded by the manager's
 * monitor, and each thread clears its own field only while it is still the current one, so a
 * replaced thread never clears its successor. Incoming bytes and write results are posted to a
 * main-looper Handler and only logged.
 */
package dhf.lib.home.suoai;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dhf.lib.base.utils.KLog;
import dhf.lib.base.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 索爱蓝牙连接管理类
 */
public class SuoAiBluetoothManger {
    private static final String TAG = "SuoAiBluetoothManger";
    private final BluetoothManager mBluetoothManager;
    private final BluetoothAdapter mBluetoothAdapter;
    private BluetoothHeadset mBluetoothHeadset;
    /**
     * Snapshot replaced on every getBondedDevices call; nothing else reads it.
     */
    private Set<BluetoothDevice> mBondedDevices; // 绑定的蓝牙设备
    private Context mContext;
    /**
     * Pending connection attempt, read and written only while holding the manager's monitor;
     * non-null from connectToDevice until the attempt is installed or replaced.
     */
    private ConnectThread connectThread;
    /**
     * Live connection, also guarded by the manager's monitor; null when no link is open, in which
     * case write drops commands.
     */
    private ConnectedThread connectedThread;
    /**
     * Volatile so the unlocked first check in getInstance never sees a partly constructed
     * instance.
     */
    private static volatile SuoAiBluetoothManger mInstance;
    // Bluetooth UUID
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /**
     * Only the context from the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public static SuoAiBluetoothManger getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SuoAiBluetoothManger.class) {
                if (mInstance == null) {
                    mInstance = new SuoAiBluetoothManger(context);
                }
            }
        }
        return mInstance;
    }

    public SuoAiBluetoothManger(Context context) {
        this.mContext = context;
        // 初始化蓝牙
        mBluetoothManager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        // 初始化蓝牙耳机服务监听, 通过服务代理获取BluetoothHeadset对象
        mBluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (profile == BluetoothProfile.HEADSET) {
                    mBluetoothHeadset = (BluetoothHeadset) proxy;
                    List<BluetoothDevice> connectedDevices = mBluetoothHeadset.getConnectedDevices();
                    for (BluetoothDevice device : connectedDevices) {
                        KLog.d(TAG, "索爱 getBondedDevices name = " + device.getName() + "  address = " + device.getAddress() + "  isConnect = " + headsetIsConnected(device));
                    }
                    // Starts the automatic connection as soon as the headset proxy is available.
                    getBondedDevices();
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                if (profile == BluetoothProfile.HEADSET) {
                    // After this, headsetIsConnected is false for every device; open RFCOMM
                    // threads are left running.
                    mBluetoothHeadset = null;
                    KLog.d(TAG, "索爱 onServiceDisconnected");
                }
            }
        }, BluetoothProfile.HEADSET);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取已绑定设备,判断索爱设备是否连接
     */
    @SuppressLint("MissingPermission")
    public void getBondedDevices() {
        // Without scan and connect permissions it returns silently and no connection is attempted.
        if (!Utils.isBluetoothScanAndConnectPermissionsGranted(mContext)) return;
        mBondedDevices = mBluetoothAdapter.getBondedDevices();
        if (mBondedDevices == null || mBondedDevices.isEmpty()) return;
        for (BluetoothDevice bondedDevice : mBondedDevices) {
            KLog.d(TAG, "索爱 getBondedDevices name = " + bondedDevice.getName() + "  address = " + bondedDevice.getAddress() + "  isConnect = " + headsetIsConnected(bondedDevice));
            KLog.d(TAG, "索爱 mBondedDevice.getUuids() = " + Arrays.toString(bondedDevice.getUuids()));
            // Each connect call cancels the previous attempt, so with two connected headsets only
            // the attempt for the one iterated last survives.
            if (headsetIsConnected(bondedDevice)) {
                connectToDevice(bondedDevice);
            }
        }
    }

    /**
     * 判断耳机是否连接
     */
    public boolean headsetIsConnected(BluetoothDevice device) {
        // False when permissions are missing, the proxy is not bound yet, or the state is anything
        // other than STATE_CONNECTED, including still connecting.
        return Utils.isBluetoothScanAndConnectPermissionsGranted(mContext) && (mBluetoothHeadset != null && mBluetoothHeadset.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED);
    }

    /**
     * 连接到设备
     */
    @SuppressLint("MissingPermission")
    public synchronized void connectToDevice(BluetoothDevice device) {
        // Closing the old socket makes its blocking connect() throw so that thread exits; if it
        // had already connected, the identity check in its run() discards it.
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        connectThread = new ConnectThread(device);
        connectThread.start();
    }

    /**
     * Reads the current thread under the lock but writes outside it, so the socket write runs on
     * the caller's thread; without a live connection the command is dropped.
     */
    public void write(byte[] cmd) {
        ConnectedThread thread;
        synchronized (this) {
            thread = connectedThread;
            if (thread == null) {
                return;
            }
        }
        thread.write(cmd);
    }

    /**
     * 连接成功
     */
    private void connected(BluetoothSocket socket, BluetoothDevice device) {
        // Must be called while holding the manager's monitor, as ConnectThread.run does; any
        // previous connection's socket is closed and replaced.
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        connectedThread = new ConnectedThread(socket);
        connectedThread.start();
        connectionEstablished();
    }

    private void connectionFailed() {
        KLog.e(TAG, "Connection failed");
    }

    private void connectionLost() {
        KLog.e(TAG, "Connection lost");
    }

    private void connectionEstablished() {
        KLog.d(TAG, "Connection established");
        // The first command is written right away on the calling thread; the second is posted 1000
        // ms later on the main thread and is dropped if the link closed meanwhile.
        write(SuoAiCmdHelper.startOpenDevice());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                write(SuoAiCmdHelper.getDevicePidVid());
            }
        }, 1000);
    }

    private void onMessageReceived(byte[] message) {
        KLog.d(TAG, "Message received: " + SuoAiUtils.getByteToString(message));
    }

    private void onMessageSent(byte[] message) {
        KLog.d(TAG, "Message sent: " + SuoAiUtils.getByteToString(message));
    }

    private void onMessageSendFailed(byte[] message) {
        KLog.e(TAG, "Message send failed: " + SuoAiUtils.getByteToString(message));
    }

    /**
     * Bound to the main looper, so every callback posted through it runs on the main thread.
     */
    private final Handler handler;

    /**
     * Makes a single connection attempt per instance; a new attempt needs a new thread.
     */
    private class ConnectThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;

        @SuppressLint("MissingPermission")
        public ConnectThread(BluetoothDevice device) {
            mmDevice = device;

            BluetoothSocket tmp = null;

            try {
                // On failure mmSocket stays null, and run() reports a failed connection instead of
                // connecting.
                tmp = device.createRfcommSocketToServiceRecord(MY_UUID);
            } catch (IOException e) {
                KLog.e(TAG, "Socket's create() method failed" + e);
            }
            mmSocket = tmp;
        }

        @SuppressLint("MissingPermission")
        public void run() {
            // An ongoing discovery scan slows an RFCOMM connect, so it is stopped first.
            mBluetoothAdapter.cancelDiscovery();

            if (mmSocket == null) {
                connectionFailed();
                return;
            }

            try {
                // Blocks until connected or failed; cancel() from another thread closes the socket
                // to unblock it.
                mmSocket.connect();
            } catch (IOException connectException) {
                try {
                    mmSocket.close();
                } catch (IOException closeException) {
                    KLog.e(TAG, "Could not close the client socket" + closeException);
                }
                connectionFailed();
                return;
            }

            synchronized (SuoAiBluetoothManger.this) {
                // Replaced while connecting: this socket is closed instead of installed.
                if (connectThread != this) {
                    cancel();
                    return;
                }
                // Cleared before connected() runs, because connected() cancels any non-null
                // connectThread, which would close the very socket being handed over.
                connectThread = null;

                // Do work to manage the connection (in a separate thread)
                connected(mmSocket, mmDevice);
            }
        }

        public void cancel() {
            if (mmSocket == null) {
                return;
            }
            try {
                mmSocket.close();
            } catch (IOException e) {
                KLog.e(TAG, "Could not close the client socket" + e);
            }
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final OutputStream mmOutStream;
        private final InputStream mmInStream;

        public ConnectedThread(BluetoothSocket socket) {
            mmSocket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                KLog.e(TAG, "temp sockets not created" + e);
            }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        public void run() {
            // Each read returns up to 1024 bytes with no framing, so one device message may be
            // split across reads or several may arrive in one.
            byte[] buffer = new byte[1024];
            int numBytes;

            while (true) {
                try {
                    numBytes = mmInStream.read(buffer);
                    // End of stream: the remote side closed the connection
                    if (numBytes < 0) {
                        connectionLost();
                        break;
                    }
                    // Copied because the next read reuses buffer before the main thread runs the
                    // posted callback; a read returning 7 yields a 7-byte array.
                    final byte[] message = Arrays.copyOf(buffer, numBytes);
                    handler.post(() -> onMessageReceived(message));
                } catch (IOException e) {
                    KLog.e(TAG, "disconnected" + e);
                    connectionLost();
                    break;
                }
            }
            // Closes the socket on exit, then clears the field only if no newer connection has
            // been installed.
            cancel();
            synchronized (SuoAiBluetoothManger.this) {
                if (connectedThread == this) {
                    connectedThread = null;
                }
            }
        }

        /**
         * Runs on the caller's thread; only the result notification goes to the main thread.
         */
        public void write(final byte[] message) {
            try {
                mmOutStream.write(message);
                handler.post(() -> onMessageSent(message));
            } catch (IOException e) {
                KLog.e(TAG, "Exception during write" + e);
                handler.post(() -> onMessageSendFailed(message));
            }
        }

        /**
         * Closing the socket makes the blocking read in run() throw, which ends that loop.
         */
        public void cancel() {
            try {
                mmSocket.close();
            } catch (IOException e) {
                KLog.e(TAG, "close() of connect socket failed" + e);
            }
        }
    }
}
