/*
 * Shows at most one single-button, non-cancelable OneClickDialog at a time on the current
 * activity. Each showDialog call checks that AppManager reports an activity, rebuilds the dialog
 * through refreshData and shows it under the tag "OneClickDialog". The public show flag blocks a
 * second dialog until the default listener's confirm or dismissDialog clears it. The int-based
 * overloads run inside HandlerHelper.post, while the Fragment overload runs directly. If the cast
 * of the current activity fails, the message appears as a long toast instead.
 */
package dhf.lib.base.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dhf.lib.base.BaseApplication;
import dhf.lib.base.R;
import dhf.lib.base.base.MyBaseActivity;
import dhf.lib.base.dialog.OneClickDialog;
import dhf.lib.base.utils.HandlerHelper;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.base.utils.Utils;

/**
 * 另一个单选弹窗
 */
public class SingleDialogManager {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance. The
     * constructor is also public, and any other instance keeps its own dialog and flag.
     */
    private static volatile SingleDialogManager mInstance;

    public static SingleDialogManager getInstance() {
        if (mInstance == null) {
            synchronized (SingleDialogManager.class) {
                if (mInstance == null) {
                    mInstance = new SingleDialogManager();
                }
            }
        }
        return mInstance;
    }

    public SingleDialogManager() {
        init();
    }


    private OneClickDialog mOneClickDialog;
    private OneClickDialog.OnClickListenerImpl mClickListener;
    /**
     * True from a show attempt until the default listener's confirm or dismissDialog resets it.
     * While it is true, no showDialog call rebuilds or shows anything.
     */
    public boolean show;

    private void init() {


        // Used when callers pass no listener: confirming clears show and dismisses the current
        // dialog. A caller-supplied listener replaces it, and in that case nothing in this class
        // clears show on confirm except dismissDialog.
        mClickListener = new OneClickDialog.OnClickListenerImpl() {

            @Override
            public void onConfirm() {
                super.onConfirm();
                show = false;
                if (mOneClickDialog != null) {
                    mOneClickDialog.dismiss();
                }
            }

        };

    }


    private void refreshData(Context mContext, String title, String tips, String confirm, OneClickDialog.OnClickListenerImpl listener) {

        // Each call builds a new dialog and drops the previous reference. A null or empty title,
        // tips or confirm text falls back to the R.string.tips string.
        mOneClickDialog = new OneClickDialog.Builder()
                .isCancelable(false).isTwoButton(false)
                .autoDismiss(true)//点击一次自动消失
                .setTitle(TextUtils.isEmpty(title) ? mContext.getString(R.string.tips) : title)
                .setTips(TextUtils.isEmpty(tips) ? mContext.getString(R.string.tips) : tips)
                .setConfirmText(TextUtils.isEmpty(confirm) ? mContext.getString(R.string.tips) : confirm)
                .setItemClickListener(listener == null ? mClickListener : listener)
                .builder();

    }

    public void showDialog(int msgId) {
        HandlerHelper.post(() -> {
            if (AppManager.getAppManager().isActivity()) {
                try {
                    // Throws ClassCastException when the current activity is not a MyBaseActivity,
                    // which lands in the catch below.
                    MyBaseActivity activity = (MyBaseActivity) AppManager.getAppManager().currentActivity();

                    // Skipped while show is true, so a dialog already on screen is not replaced by
                    // a newer message.
                    if (!show) {
                        refreshData(activity, "", activity.getString(msgId), Utils.getContext().getString(R.string.confirm), null);
                    }
                    if (mOneClickDialog != null && !mOneClickDialog.isShow() && !show) {
                        //避免弹两次dialog
                        show = true;
                        mOneClickDialog.show(activity.getSupportFragmentManager(), "OneClickDialog");
                    }
                } catch (ClassCastException ex) {
                    ex.printStackTrace();
                    // Only positive resource ids become a toast; zero or negative ids show
                    // nothing.
                    if (msgId > 0) {
                        ToastUtils.showLong(BaseApplication.getInstance().getString(msgId));
                    }
                }
            }
        });

    }

    public void showDialog(int msgId, OneClickDialog.OnClickListenerImpl listener) {
        HandlerHelper.post(() -> {
            if (AppManager.getAppManager().isActivity()) {
                try {
                    // Same flow as the single-argument overload, except the current activity need
                    // only be an RxAppCompatActivity and a non-null caller listener replaces the
                    // default one.
                    RxAppCompatActivity activity = (RxAppCompatActivity) AppManager.getAppManager().currentActivity();

                    if (!show) {
                        refreshData(activity, "", activity.getString(msgId), Utils.getContext().getString(R.string.confirm), listener);
                    }
                    if (mOneClickDialog != null && !mOneClickDialog.isShow() && !show) {
                        //避免弹两次dialog
                        show = true;
                        mOneClickDialog.show(activity.getSupportFragmentManager(), "OneClickDialog");
                    }
                } catch (ClassCastException ex) {
                    ex.printStackTrace();
                    if (msgId > 0) {
                        ToastUtils.showLong(BaseApplication.getInstance().getString(msgId));
                    }
                }
            }
        });

    }

    public void showDialog(int msgId, int conId, OneClickDialog.OnClickListenerImpl listener) {
        HandlerHelper.post(() -> {
            if (AppManager.getAppManager().isActivity()) {
                try {
                    RxAppCompatActivity activity = (RxAppCompatActivity) AppManager.getAppManager().currentActivity();

                    if (!show) {
                        // The confirm button text comes from resource conId, resolved through
                        // Utils.getContext rather than the activity.
                        refreshData(activity, "", activity.getString(msgId), Utils.getContext().getString(conId), listener);
                    }
                    if (mOneClickDialog != null && !mOneClickDialog.isShow() && !show) {
                        //避免弹两次dialog
                        show = true;
                        mOneClickDialog.show(activity.getSupportFragmentManager(), "OneClickDialog");
                    }
                } catch (ClassCastException ex) {
                    ex.printStackTrace();
                    if (msgId > 0) {
                        ToastUtils.showLong(BaseApplication.getInstance().getString(msgId));
                    }
                }
            }
        });

    }


    public void showDialog(Fragment fragment, String tips, OneClickDialog.OnClickListenerImpl listener) {
        // Without a fragment the tips text is shown as a long toast and no dialog is attempted.
        if (fragment == null || fragment.getChildFragmentManager() == null) {
            ToastUtils.showLong(tips);
            return;
        }
        // When AppManager reports no activity, nothing is shown, not even a toast, and show stays
        // unchanged.
        if (AppManager.getAppManager().isActivity()) {
            try {
                if (!show) {
                    // Unlike the int overloads, show is set before the dialog is built. The dialog
                    // is attached to the hosting activity's fragment manager, not the fragment's
                    // child manager.
                    show = true;
                    refreshData(fragment.requireActivity(), "", tips, Utils.getContext().getString(R.string.confirm), listener);
                    if (mOneClickDialog != null && !mOneClickDialog.isShow()) {
                        mOneClickDialog.show(fragment.requireActivity().getSupportFragmentManager(), "OneClickDialog");
                    }
                }
            } catch (ClassCastException ex) {
                ex.printStackTrace();
                // Clearing show lets a later call try again after a failed attempt.
                show = false;
                if (!TextUtils.isEmpty(tips)) {

                    ToastUtils.showLong(tips);
                }
            }
        }
    }

    public void dismissDialog() {
        // Cleared first so the next showDialog call can build a dialog even if dismiss fails.
        show = false;
        if (mOneClickDialog != null) {
            try {
                // Any exception from dismiss is swallowed. The reference is still dropped, so the
                // next show builds a fresh dialog.
                mOneClickDialog.dismiss();
            } catch (Exception e) {

            }
            mOneClickDialog = null;
        }

    }
}
