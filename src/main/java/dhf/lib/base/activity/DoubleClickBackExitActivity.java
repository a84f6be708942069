/*
 * Base activity that needs two back presses within one second to exit. The first press shows a
 * toast and records its time. A quick second press finishes every activity AppManager tracks and
 * ends the process.
 */
package dhf.lib.base.activity;

import androidx.databinding.ViewDataBinding;

import dhf.lib.base.R;
import dhf.lib.base.base.MyBaseActivity;
import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.manager.AppManager;
import dhf.lib.base.utils.ToastUtils;

public abstract class DoubleClickBackExitActivity<V extends ViewDataBinding, VM extends MyBaseViewModel>
        extends MyBaseActivity<V, VM> {


    private long mLastClickTime = 0;

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a press at 5000 ms toasts, one at 5800 exits, but one at 6200 would toast
        // again and restart the window.
        if (currentTimeMillis - mLastClickTime > 1000) {
            ToastUtils.showShort(R.string.double_tap_to_exit);
            mLastClickTime = currentTimeMillis;
        } else {
            AppManager.getAppManager().finishAllActivity();
            System.exit(1);
        }

    }
}
