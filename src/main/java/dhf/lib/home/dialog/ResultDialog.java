/*
 * Shows a result card with an optional image, a message and a single button, all read from a
 * Builder captured at construction. Callers fill a Builder, call create(), and may attach an
 * OnResultListener. With a listener, the button reports the builder's result code and leaves the
 * dialog open, so the listener has to dismiss it. Without one, the button simply dismisses. The
 * window setup matches the other dialogs, at 80% of screen width.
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
import dhf.lib.home.R;
import dhf.lib.home.databinding.DialogResultBinding;

/**
 * 升级结果弹窗：图片 + 结果文字 + 按钮
 */
public class ResultDialog extends BaseDialogFragment {

    public interface OnResultListener {
        /**
         * @param result 结果码（1 成功）
         */
        void onResult(int result);
    }

    private final Builder mBuilder;
    private OnResultListener mOnResultListener;

    private ResultDialog(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * The public no-argument constructor uses an empty Builder, which gives a cancelable dialog
     * with no image, no message, no button label and result code 0.
     */
    public ResultDialog() {
        this(new Builder());
    }

    public void setOnResultListener(OnResultListener listener) {
        this.mOnResultListener = listener;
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
                wlp.width = Math.round(getScreenWidth() * 0.8f);
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.CENTER;
                wlp.dimAmount = 0.3f;
                wlp.windowAnimations = R.style.FadeInFadeOutAnim;  //添加动画
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//此行设置为透明背景
            }
        }
        DialogResultBinding mBinding = DialogResultBinding.inflate(inflater, container, false);
        setCancelable(mBuilder.cancel);
        // An image id of 0 means none was set, so the image defined in the layout stays.
        if (mBuilder.imgId != 0) {
            mBinding.ivResultImg.setImageResource(mBuilder.imgId);
        }
        mBinding.tvResult.setText(mBuilder.result);
        mBinding.tvResultBtn.setText(mBuilder.btnText);
        mBinding.tvResultBtn.setOnClickListener(v -> {
            if (mOnResultListener != null) {
                mOnResultListener.onResult(mBuilder.resultCode);
            } else {
                dismiss();
            }
        });
        return mBinding.getRoot();
    }

    public static class Builder {
        /**
         * Defaults are cancelable, result code 0, no image and null texts.
         */
        private boolean cancel = true;
        private int resultCode;
        private int imgId;
        private String result;
        private String btnText;

        public Builder() {
        }

        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setResultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder setImgId(int imgId) {
            this.imgId = imgId;
            return this;
        }

        public Builder setResult(String result) {
            this.result = result;
            return this;
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        /**
         * The dialog keeps this same Builder rather than a copy. Setter calls made after create()
         * but before the view is built therefore change what the dialog shows.
         */
        public ResultDialog create() {
            return new ResultDialog(this);
        }
    }
}
