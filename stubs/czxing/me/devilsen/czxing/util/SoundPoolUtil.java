// Stand-in for CZXing (me.devilsen:czxing, a camera QR scanner), which Maven does not serve.
// Plays the short beep after a successful scan (a system tone, as there is no sound file here).
package me.devilsen.czxing.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

public class SoundPoolUtil {

    private ToneGenerator toneGenerator;

    public void loadDefault(Context context) {
        try {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        } catch (RuntimeException e) {
            // no audio output: scans stay silent
            toneGenerator = null;
        }
    }

    public void play() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }

    public void release() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
