/*
 * Tracks one recording session, either earbuds (type 0) or charging case (type 1), and reports
 * each state change as a RecordState to a single Listener on the main thread. start builds a fresh
 * state for a connected device. onVoiceData replaces it with a working-state copy carrying the
 * latest data block. stop emits an idle copy with the elapsed time, then clears the state. Each
 * notification carries a new RecordState object. After destroy, start and onVoiceData do nothing
 * and pending posts are dropped.
 */
package dhf.lib.home.listener;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import dhf.lib.base.bean.RecordParam;
import dhf.lib.base.bean.RecordState;
import dhf.lib.base.utils.KLog;

/**
 * 设备录音操作（耳机 / 充电仓），录音状态通过 Listener 回调
 * 状态: 0 空闲, 1 开始, 2 录音中（带语音数据块）
 */
public class RecordOpImpl {
    private static final String TAG = "RecordOpImpl";

    public interface Listener {
        void onRecordStateChange(RecordState recordState);
    }

    private final RCSPController mController;
    private final Listener mListener;
    /**
     * Bound to the main looper so notifyState can move callbacks raised on other threads onto the
     * UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RecordState mRecordState;
    private boolean isDestroy;

    public RecordOpImpl(RCSPController controller, Listener listener) {
        this.mController = controller;
        this.mListener = listener;
    }

    public boolean isRecording() {
        // A state exists only between start and stop, so both null and the idle state count as not
        // recording.
        return mRecordState != null && mRecordState.getState() != RecordState.RECORD_STATE_IDLE;
    }

    /**
     * 耳机开始录音
     */
    public void startRecord(BluetoothDevice device, RecordParam param, int upload) {
        start(device, param, 0, upload);
    }

    /**
     * 耳机停止录音
     */
    public void stopRecord(BluetoothDevice device, int reason, RecordParam param) {
        stop(device, reason);
    }

    /**
     * 充电仓开始录音
     */
    public void startRecordStore(BluetoothDevice device, RecordParam param, int upload) {
        start(device, param, 1, upload);
    }

    /**
     * 充电仓停止录音
     */
    public void stopRecordStore(BluetoothDevice device, int reason, RecordParam param) {
        stop(device, reason);
    }

    private void start(BluetoothDevice device, RecordParam param, int type, int upload) {
        if (isDestroy) return;
        // Without a connected device no state is created, so a later stop or onVoiceData call is
        // ignored.
        if (device == null || mController == null || !mController.isDeviceConnected(device)) {
            KLog.w(TAG, "start record : device not connected");
            return;
        }
        mRecordState = new RecordState()
                .setState(RecordState.RECORD_STATE_START)
                .setRecordParam(param)
                .setType(type)
                .setAddress(device.getAddress())
                .setTimestamp(System.currentTimeMillis());
        notifyState();
    }

    /**
     * 设备上报的语音数据
     */
    public void onVoiceData(byte[] data) {
        if (isDestroy || mRecordState == null || data == null) return;
        // The new object is built from the current one, so a listener that kept the previous state
        // does not see it change.
        mRecordState = copyState(RecordState.RECORD_STATE_WORKING).setVoiceDataBlock(data);
        notifyState();
    }

    private RecordState copyState(int state) {
        RecordState copy = new RecordState();
        // Starts from the current state's data through copyData; setState then changes only the
        // copy.
        copy.copyData(mRecordState);
        return copy.setState(state);
    }

    private void stop(BluetoothDevice device, int reason) {
        if (mRecordState == null) return;
        mRecordState = copyState(RecordState.RECORD_STATE_IDLE)
                .setReason(reason)
                .setVoiceDataBlock(null)
                .setRecordTime(System.currentTimeMillis() - mRecordState.getTimestamp());
        notifyState();
        // Cleared after notifying, so isRecording returns false and the next start begins a new
        // session.
        mRecordState = null;
    }

    private void notifyState() {
        // Captured in a local because mRecordState may be replaced or set to null (stop does so
        // right after this call) before a posted callback runs.
        final RecordState state = mRecordState;
        if (mListener == null || state == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mListener.onRecordStateChange(state);
        } else {
            mHandler.post(() -> mListener.onRecordStateChange(state));
        }
    }

    public void destroy() {
        isDestroy = true;
        // Removes callbacks posted but not yet delivered, so the listener hears nothing after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        mRecordState = null;
    }
}
