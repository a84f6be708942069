/*
 * Animates a loading label on the main thread. Each second a runnable rebuilds the text followed
 * by 1 to countdownSum dots, sends it to onSecond, and reposts itself. The dot count wraps back to
 * one, so the cycle never ends on its own; only stopCountdown ends it. Example: with 3 and
 * "loading", the texts run "loading.", "loading..", "loading...", "loading.", and so on.
 */
package dhf.lib.home.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import me.devilsen.czxing.thread.ExecutorUtil;

/**
 * 倒计时
 */
public class CountdownPresenter {
    private final StringBuilder stringBuilder = new StringBuilder();
    private final String countdownText;
    private int currentCountdown;
    private final int countdownSum;
    private final CountdownCallback mCallback;
    final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The builder is shared across ticks, so it is cleared before each rebuild to stop
            // dots piling up.
            stringBuilder.replace(0, stringBuilder.length(), "");
            stringBuilder.append(countdownText);
            for (int i = 0; i < currentCountdown; i++) {
                stringBuilder.append(".");
            }
            //回调
            ExecutorUtil.runOnUiThread(() -> mCallback.onSecond(stringBuilder.toString()));
            // After the longest form, such as three dots when countdownSum is 3, the count wraps
            // back to 1.
            currentCountdown++;
            if (currentCountdown > countdownSum) {
                currentCountdown = 1;
            }
            // The runnable reposts itself, which keeps the cycle going until removeCallbacks in
            // stopCountdown or startCountdown.
            mHandler.postDelayed(this, 1000);
        }
    };
    private final Handler mHandler;

    /**
     * 倒计时
     *
     * @param countdown 次数
     * @param text      应显示的字符串
     * @param callback  回调
     */
    public CountdownPresenter(int countdown, String text, CountdownCallback callback) {
        // An empty text falls back to "loading", and a count of zero or less falls back to 3, so
        // the dot loop always has a positive limit.
        if (TextUtils.isEmpty(text)) {
            text = "loading";
        }
        this.countdownText = text;
        this.currentCountdown = 1;
        if (countdown <= 0) {
            countdown = 3;
        }
        this.countdownSum = countdown;
        this.mCallback = callback;
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    public void startCountdown() {
        mCallback.onStart();
        // Pending posts are removed before posting, so calling start twice keeps one chain instead
        // of two ticking side by side. The dot count is not reset, so a restart resumes where the
        // cycle stopped.
        mHandler.removeCallbacks(countdownRunnable);
        mHandler.post(countdownRunnable);
    }

    public void stopCountdown() {
        mHandler.removeCallbacks(countdownRunnable);
        mCallback.onStop();
    }

    public interface CountdownCallback {
        void onSecond(String text);

        void onStart();

        void onStop();
    }


}
