/*
 * Shows a prompt anchored at the bottom of the screen, with a message and two actions, cancel and
 * log in, built through the nested Builder. The Builder collects the cancel flag, the message and
 * a TouristLoginKListener. The dialog keeps these in final fields and wires them up in
 * onCreateView. Each button first tells the listener and then closes the dialog, after which
 * onDismiss reports the closing as well.
 */
package dhf.lib.base.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import dhf.lib.base.R;
import dhf.lib.base.databinding.DialogTouristLoginBinding;
import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;

/**
 * 描述：游客登录弹框
 */
public class TouristLoginDialog extends BaseDialogFragment {

    private DialogTouristLoginBinding mBinding;
    // 是否可点击外部取消
    private final boolean isCancelable;
    // 提醒内容
    private final String content;
    // 弹框监听
    private final TouristLoginKListener listener;

    /**
     * Uses the default Builder values: not cancelable, the layout's own message and no listener.
     */
    public TouristLoginDialog() {
        this(new Builder());
    }

    public TouristLoginDialog(Builder builder) {
        this.isCancelable = builder.isCancelable;
        content = builder.content;
        listener = builder.listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window mWindow = getDialog().getWindow();
            if (mWindow != null) {
                mWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = mWindow.getAttributes();
                // Width is 94% of the screen width, rounded, so 1080 px gives 1015 px. The window
                // sits at the bottom, lifted by 30 dp converted to pixels, and slides in with the
                // BottomToTopAnim style.
                params.width = Math.round(getScreenWidth() * 0.94f);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                // 突出显示
                params.dimAmount = 0.3f;
                params.y = ConvertUtils.dp2px(30f);
                params.windowAnimations = R.style.BottomToTopAnim;
                mWindow.setAttributes(params);
                mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(R.layout.dialog_tourist_login, container, false);
        mBinding = DataBindingUtil.bind(view);
        setCancelable(isCancelable);
        // Null or empty content keeps the message from the layout.
        if (!TextUtils.isEmpty(content)) {
            mBinding.tvContent.setText(content);
        }
        // The listener runs before dismiss, so it sees the dialog still showing; onDismiss follows
        // afterwards.
        mBinding.tvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        mBinding.tvLogin.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLogin();
            }
            dismiss();
        });
        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires however the dialog closes, including a back press or an outside touch when
        // cancelable, not only after the buttons.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface TouristLoginKListener {

        /**
         * 点击登录
         */
        void onLogin();

        /**
         * 点击取消
         */
        void onCancel();

        /**
         * 弹框被取消
         */
        void onDismiss();
    }

    /**
     * 弹框监听的默认空实现
     */
    public static class TouristLoginKListenerImpl implements TouristLoginKListener {

        @Override
        public void onLogin() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onDismiss() {

        }
    }

    /**
     * 构造类
     */
    public static class Builder {
        // 是否可点击外部取消
        private boolean isCancelable;
        // 提醒内容
        private String content;
        // 弹框监听
        private TouristLoginKListener listener;

        public Builder() {

        }

        /**
         * 设置是否可点击外部取消
         *
         * @param cancelable 是否取消
         * @return Builder
         */
        public Builder isCancelable(boolean cancelable) {
            // Defaults to false, which stops a back press or an outside touch from closing the
            // dialog.
            isCancelable = cancelable;
            return this;
        }


        /**
         * 设置提醒内容
         *
         * @param content 提醒内容
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 弹框监听字段
         *
         * @param listener 弹框监听
         */
        public Builder setClickListener(TouristLoginKListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 构造并返回弹框对象
         *
         * @return TouristLoginDialog
         */
        public TouristLoginDialog builder() {
            // Each call makes a new dialog from the current values.
            return new TouristLoginDialog(this);
        }
    }
}
