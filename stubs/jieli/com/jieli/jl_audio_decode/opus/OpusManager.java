package com.jieli.jl_audio_decode.opus;

import com.jieli.jl_audio_decode.exceptions.OpusException;

/**
 * Stands in for the Jieli SDK class OpusManager: a decode stream for the OPUS voice the earbuds
 * record. This stand-in has no OPUS codec: each block written is handed to the stream's callback
 * as it came (the simulated earbuds record nothing, so no block arrives in practice).
 */
public class OpusManager {
    private OnDecodeStreamCallback callback;
    private volatile boolean decodeStream;
    private volatile boolean released;

    public OpusManager() throws OpusException {
    }

    /** Receives the blocks of a decode stream. */
    public interface OnDecodeStreamCallback {
        void onStart();

        void onDecodeStream(byte[] data);

        void onComplete(String message);

        void onError(int code, String message);
    }

    public void startDecodeStream(OnDecodeStreamCallback callback) {
        if (released) {
            if (callback != null) callback.onError(1, "OpusManager is released");
            return;
        }
        this.callback = callback;
        decodeStream = true;
        if (callback != null) callback.onStart();
    }

    public boolean isDecodeStream() {
        return decodeStream;
    }

    public void writeAudioStream(byte[] data) {
        if (!decodeStream || data == null) return;
        if (callback != null) callback.onDecodeStream(data);
    }

    public void stopDecodeStream() {
        if (!decodeStream) return;
        decodeStream = false;
        if (callback != null) callback.onComplete("stop");
    }

    public void release() {
        stopDecodeStream();
        released = true;
        callback = null;
    }
}
