/*
 * Shows a non-cancelable dialog with either a loading state with a progress bar, or a failure
 * state with retry and close buttons. The caller picks the starting status in the constructor;
 * refreshProgress, refreshLoadStatus and resetLoadStatus then update the bound views. Each of
 * these returns without effect until onCreateView has set mBinding. Retry dismisses the dialog and
 * then calls the listener's onRetry.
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
import androidx.databinding.DataBindingUtil;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.home.R;
import dhf.lib.home.databinding.DialogLoadResourceBinding;

import java.util.Locale;

public class LoadResourceDialog extends BaseDialogFragment {
    private DialogLoadResourceBinding mBinding;
    private boolean isSuccess;
    private LoadResourceListener mListener;

    /**
     * The no-argument constructor starts in the loading state.
     */
    public LoadResourceDialog() {
        isSuccess = true;
    }

    public LoadResourceDialog(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // 强制加上以下代码，Dialog 头部的 白色间距，会消失，并且Dialog背景，也会设置成view 背景的圆角
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //此行在Dialog的onCreateView方法中调用
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.width = Math.round(getScreenWidth() * 0.94f); // 宽度
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.CENTER;
                wlp.dimAmount = 0.3f;
                window.setAttributes(wlp);
                // 比如给 window 设置一个 背景 drawable，我们用一个颜色为透明的 ColorDrawable（android.graphics.drawable）
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//此行设置为透明背景
            }
        }

        mBinding = DataBindingUtil.bind(inflater.inflate(R.layout.dialog_load_resource, container, false));
        setCancelable(false);
        // The failure text joins the two strings directly with "%s%s", with no separator.
        mBinding.tvLoadFail.setText(String.format(Locale.getDefault(), "%s%s",
                mBinding.tvLoadFail.getContext().getString(R.string.load_resource),
                mBinding.tvLoadFail.getContext().getString(R.string.failed)));

        // The dialog is already dismissed when onRetry runs.
        mBinding.tvRetry.setOnClickListener(v -> {
            dismiss();
            if (mListener != null)
                mListener.onRetry();
        });
        mBinding.ivLoadClose.setOnClickListener(v -> {
            dismiss();
        });

        // Applies the status given to the constructor once the views exist.
        refreshLoadStatus(isSuccess);

        return mBinding.getRoot();
    }

    public void setListener(LoadResourceListener listener) {
        mListener = listener;
    }

    /**
     * Forces the loading state back regardless of the current one; this is the only way out of the
     * failure state.
     */
    public void resetLoadStatus() {
        if (mBinding == null) return;
        mBinding.llLoadFail.setVisibility(View.GONE);
        mBinding.ivLoadClose.setVisibility(View.GONE);
        mBinding.clLoadSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * The loading state is chosen only when isSuccess is true and the failure layout is still
     * hidden, so failure is sticky. Example: refreshLoadStatus(false) then refreshLoadStatus(true)
     * still shows failure; only after resetLoadStatus() does refreshLoadStatus(true) show loading
     * again.
     */
    public void refreshLoadStatus(boolean isSuccess) {
        if (mBinding == null) return;
        if (isSuccess && mBinding.llLoadFail.getVisibility() == View.GONE) {
            mBinding.llLoadFail.setVisibility(View.GONE);
            mBinding.ivLoadClose.setVisibility(View.GONE);
            mBinding.clLoadSuccess.setVisibility(View.VISIBLE);
        } else {
            mBinding.clLoadSuccess.setVisibility(View.GONE);
            mBinding.llLoadFail.setVisibility(View.VISIBLE);
            mBinding.ivLoadClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The value goes to the progress bar as it is, with no range check here.
     */
    public void refreshProgress(int progress) {
        if (mBinding == null) return;
        mBinding.npbLoading.setProgress(progress);
    }

    public interface LoadResourceListener {
        void onRetry();
    }
}
