/*
 * Wraps an AndroidX AlertDialog around a layout with a title, content and two buttons, configured
 * through chained setters that each return this. The constructor builds the dialog and binds the
 * layout at once, so setters can change text and visibility before or after show. Show and dismiss
 * listeners keep an isShow flag in step with the dialog and forward dismissal to an optional
 * callback. Taps on the two buttons go to separately set left and right listeners.
 */
package dhf.lib.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import dhf.lib.base.databinding.DialogTitleContentTwoButtonBinding;
import dhf.lib.common.R;

/**
 * app更新通用提示框
 */
public class AppUpgradeAlertDialog {

    private AlertDialog mAlertDialog;
    private DialogTitleContentTwoButtonBinding mBinding;

    private OnLeftButtonClickListener mOnLeftButtonClickListener;
    private OnRightButtonClickListener mOnRightButtonClickListener;
    private OnDismissListener mOnDismissListener;
    /**
     * Stays false until isCancelable(true) is called, so by default back presses and outside taps
     * do not close the dialog.
     */
    private boolean isCancelable;
    private boolean isShow;
    private int leftButtonVisible = View.VISIBLE;

    public AppUpgradeAlertDialog(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DefaultAlertDialog);
        mAlertDialog = builder.create();
//        UI
        View contentView = View.inflate(context, R.layout.dialog_title_content_two_button, null);
        mBinding = DataBindingUtil.bind(contentView);
        // A left tap closes the dialog before calling the listener, but only when a listener is
        // set; without one the tap does nothing.
        mBinding.btnLeft.setOnClickListener(v -> {
            if (mOnLeftButtonClickListener != null) {
                mAlertDialog.dismiss();
                mOnLeftButtonClickListener.onLeftButtonClick();
            }
        });
        // A right tap never closes the dialog here; the listener must call dismiss when it is
        // done.
        mBinding.btnRight.setOnClickListener(v -> {
            if (mOnRightButtonClickListener != null) {
                mOnRightButtonClickListener.onRightButtonClick();
            }
        });
        // initView runs from the constructor, so isCancelable is still false at this point. Later
        // calls to isCancelable(...) apply the new value to the dialog directly.
        mAlertDialog.setCancelable(isCancelable);
        mAlertDialog.setOnShowListener(dialog -> {
            isShow = true;
        });

        // Fires on every close, including the left button and dismiss(), and clears isShow before
        // the optional callback runs.
        mAlertDialog.setOnDismissListener(dialog -> {
            isShow = false;
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismissListener();
            }
        });
    }

    public void show() {
        if (mAlertDialog != null) {
            // The bound layout is attached here at show time. Because it was bound in the
            // constructor, text set earlier through the setters is already on it.
            mAlertDialog.setView(mBinding.getRoot());
            mAlertDialog.show();
        }
    }

    public void dismiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public AppUpgradeAlertDialog setOnLeftButtonClickListener(OnLeftButtonClickListener listener) {
        this.mOnLeftButtonClickListener = listener;
        return this;
    }

    public AppUpgradeAlertDialog setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        this.mOnRightButtonClickListener = listener;
        return this;
    }

    public AppUpgradeAlertDialog setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public AppUpgradeAlertDialog isCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        if (mAlertDialog != null) {
            mAlertDialog.setCancelable(isCancelable);
        }
        return this;
    }

    public AppUpgradeAlertDialog setTitleText(String text) {
        // Null or empty text is ignored, leaving the layout's default title; the content and
        // button setters below follow the same rule.
        if (!TextUtils.isEmpty(text) && mBinding != null) {
            mBinding.tvTitle.setText(text);
        }
        return this;
    }

    public AppUpgradeAlertDialog setContentText(String text) {
        if (!TextUtils.isEmpty(text) && mBinding != null) {
            mBinding.tvContent.setText(text);
        }
        return this;
    }

    public AppUpgradeAlertDialog setLeftText(String text) {
        if (!TextUtils.isEmpty(text) && mBinding != null) {
            mBinding.btnLeft.setText(text);
        }
        return this;
    }

    public AppUpgradeAlertDialog setRightText(String text) {
        if (!TextUtils.isEmpty(text) && mBinding != null) {
            mBinding.btnRight.setText(text);
        }
        return this;
    }

    public AppUpgradeAlertDialog setLeftButtonVisible(int visible) {
        // A change applies only when the value differs from the last one stored, which starts as
        // View.VISIBLE. For example, passing View.GONE hides the left button, and passing it again
        // does nothing.
        if (this.leftButtonVisible != visible && mBinding != null) {
            this.leftButtonVisible = visible;
            mBinding.btnLeft.setVisibility(this.leftButtonVisible);
        }
        return this;
    }

    public interface OnLeftButtonClickListener {
        void onLeftButtonClick();
    }

    public interface OnRightButtonClickListener {
        void onRightButtonClick();
    }

    public interface OnDismissListener {
        void onDismissListener();
    }

}
