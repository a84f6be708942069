/*
 * DialogFragment base class that adds an isShow flag alongside isAdded(). Both show methods return
 * early if either says the dialog is already up. dismiss() and the system's onDismiss both clear
 * the flag, so one instance can be shown again after it closes.
 */
package dhf.lib.base.fragment;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * DialogFragment 基类：记录显示状态，避免同一个弹窗重复添加
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * 是否正在显示
     */
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A committed transaction runs later, so isAdded() stays false for a short time after
        // show(). isShow covers that gap, and a second call in it returns instead of adding a
        // duplicate.
        if (isShow || isAdded()) {
            return;
        }
        isShow = true;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // 页面保存状态之后也能显示，不抛 IllegalStateException
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isShow || isAdded()) {
            return;
        }
        isShow = true;
        super.showNow(manager, tag);
    }

    @Override
    public void dismiss() {
        // The flag is cleared first, so even if the fragment was never added the next show() call
        // can proceed.
        isShow = false;
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Covers closes that do not go through dismiss(), such as a button inside the dialog or
        // the system's own dismissal, so the flag does not stay true.
        isShow = false;
        super.onDismiss(dialog);
    }

    /**
     * 屏幕宽度（像素），用来设置弹窗宽度
     */
    public int getScreenWidth() {
        // Uses the current resources' display metrics, so it needs the fragment to be attached to
        // a context.
        return getResources().getDisplayMetrics().widthPixels;
    }
}
