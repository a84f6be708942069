/*
 * Starts an Opus decode stream on the given OpusManager and forwards each decoded chunk to the
 * record listener. A decode already running is stopped first. Chunks go to the charging-case or
 * earbud method according to isStore. Start, completion and error events are only logged, never
 * passed on.
 */
package dhf.lib.home.listener;

import com.jieli.jl_audio_decode.opus.OpusManager;

import dhf.lib.base.listener.OptionsRecordListener;
import dhf.lib.base.utils.KLog;

/**
 * 把设备录音的OPUS数据解码后交给录音监听
 */
public class OpusManagerUtils {
    private static final String TAG = "OpusManagerUtils";

    /**
     * @param isStore true 充电仓录音, false 耳机录音
     */
    public static void startDecodeStream(OpusManager opusManager, OptionsRecordListener listener, boolean isStore) {
        if (opusManager == null) return;
        if (opusManager.isDecodeStream()) {
            // Stopped first so that starting again replaces a running stream instead of
            // overlapping it.
            opusManager.stopDecodeStream();
        }
        opusManager.startDecodeStream(new OpusManager.OnDecodeStreamCallback() {
            @Override
            public void onStart() {
                KLog.d(TAG, "decode start, isStore = " + isStore);
            }

            @Override
            public void onDecodeStream(byte[] data) {
                // With a null listener, decoded data is simply discarded.
                if (listener == null) return;
                if (isStore) {
                    listener.onStoreStream(data);
                } else {
                    listener.onEarStream(data);
                }
            }

            @Override
            public void onComplete(String message) {
                KLog.d(TAG, "decode complete : " + message);
            }

            @Override
            public void onError(int code, String message) {
                KLog.e(TAG, "decode error : " + code + ", " + message);
            }
        });
    }
}
