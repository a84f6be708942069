/*
 * Runs one-shot or repeating callbacks on the Android main thread through RxJava, and tracks the
 * single current subscription in mDisposable so that cancel can stop it. timer replaces whatever
 * job is running, while interval refuses to start while one is still active. Because both share
 * the same field, a timer call also cancels an active interval.
 */
package dhf.lib.common.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    /**
     * Holds only the latest subscription; earlier ones can no longer be reached by cancel.
     */
    private Disposable mDisposable;

    public interface RxAction {
        void action(long number);
    }

    public RxTimer() {
    }


    /**
     * Fires once after the delay with number 0, then disposes itself. It does not wait for a
     * running task; it cancels it and replaces the tracked disposable.
     */
    public void timer(long milliseconds, final RxAction rxAction) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // cancel runs before the new disposable is stored, so it disposes the
                        // previous timer or interval and not this one.
                        cancel();
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        if (rxAction != null) {
                            rxAction.action(number);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        cancel();
                    }
                });
    }


    public void interval(long delay, long period, final RxAction rxAction) {
        // While a job is active the call is ignored and the new rxAction is dropped; call cancel
        // first to restart with a new period.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }

        // Ticks are numbered from 0. For example, delay 1000 and period 500 give 0 at 1 s, 1 at
        // 1.5 s and 2 at 2 s.
        Observable.interval(delay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        if (rxAction != null) {
                            rxAction.action(number);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // An error ends the interval with no callback and leaves mDisposable pointing
                    // at the finished subscription.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
