/*
 * Shows a centered dialog that must be acknowledged with a checkbox before adding an ordinary
 * headset. The dialog can only be closed by its buttons. The isChecked field is the only state:
 * the checkbox click toggles it, and the OK handler reads it. Confirming while it is unchecked
 * shows a toast and keeps the dialog open. Once checked, OK dismisses the dialog and then calls
 * each optional listener.
 */
package dhf.lib.home.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ToastUtils;
import dhf.lib.home.R;
import dhf.lib.home.databinding.DialogCommonHouseBinding;

/**
 * 添加普通耳机前的说明弹窗：勾选同意后确定
 */
public class CommonHouseDialog extends BaseDialogFragment {

    public interface OnUserServiceListener {
        void onAgree();
    }

    public interface OnUserServicePermissionListener {
        void onPermission();
    }

    /**
     * Both listeners are optional and may be set in any order before the dialog is shown. A null
     * listener is simply skipped.
     */
    private OnUserServiceListener onUserServiceListener;
    private OnUserServicePermissionListener onUserServicePermissionListener;
    /**
     * isChecked is stored on the fragment rather than the view, so a view recreated for the same
     * instance restores it. It starts false.
     */
    private boolean isChecked;

    public CommonHouseDialog() {
    }

    public void setOnUserServiceListener(OnUserServiceListener listener) {
        this.onUserServiceListener = listener;
    }

    public void setOnUserServicePermissionListener(OnUserServicePermissionListener listener) {
        this.onUserServicePermissionListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // 强制加上以下代码，Dialog 头部的 白色间距，会消失，并且Dialog背景，也会设置成view 背景的圆角
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wlp = window.getAttributes();
                // The width is 90% of the screen, rounded. On a 1080-pixel screen this is 972
                // pixels.
                wlp.width = Math.round(getScreenWidth() * 0.9f);
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.CENTER;
                wlp.dimAmount = 0.3f;
                wlp.windowAnimations = R.style.FadeInFadeOutAnim;  //添加动画
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//此行设置为透明背景
            }
        }
        DialogCommonHouseBinding mBinding = DialogCommonHouseBinding.inflate(inflater, container, false);
        // The dialog is not cancelable, so back and outside touches do nothing. Only the close,
        // cancel and OK buttons dismiss it.
        setCancelable(false);
        // The checkbox uses the view's selected state rather than a checked state, and that state
        // is set by hand to mirror isChecked.
        mBinding.checkbox.setSelected(isChecked);
        mBinding.checkbox.setOnClickListener(v -> {
            isChecked = !isChecked;
            mBinding.checkbox.setSelected(isChecked);
        });
        mBinding.btnClose.setOnClickListener(v -> dismiss());
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
        // The dialog is dismissed before the listeners run, then onPermission is called before
        // onAgree. When both listeners are set, each one is called exactly once.
        mBinding.btnOk.setOnClickListener(v -> {
            if (!isChecked) {
                ToastUtils.showShort(R.string.common_house_check_tips);
                return;
            }
            dismiss();
            if (onUserServicePermissionListener != null) {
                onUserServicePermissionListener.onPermission();
            }
            if (onUserServiceListener != null) {
                onUserServiceListener.onAgree();
            }
        });
        return mBinding.getRoot();
    }
}
