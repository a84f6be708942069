/*
 * Shows a centered dialog with a title, a tip line and one of three button layouts, set up through
 * the nested Builder. Builder setters only record values, and builder() copies them into a new
 * dialog. onCreateView then reads those copies once to set text, colors, backgrounds, visibility
 * and click handlers on the data-bound layout. The instance setters change text only after the
 * view exists. Clicks reach an OnClickListenerImpl, whose default confirm handler clears a flag on
 * SingleDialogManager.
 */
package dhf.lib.base.dialog;

import android.content.Context;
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import dhf.lib.base.R;
import dhf.lib.base.databinding.DialogOneClickBinding;
import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.manager.SingleDialogManager;

/**
 * 统一弹窗，可切换按钮样式（单个确定按钮、取消与多功能两个按钮或隐藏按钮）
 *
 * <pre>
 *      请调用Builder设置弹窗参数并构造弹窗；
 *      autoDismiss 为 true 时，点击确定按钮会关闭弹窗。
 * </pre>
 */
public class OneClickDialog extends BaseDialogFragment {
    // 对话框布局
    private DialogOneClickBinding mBinding;
    // 主标题
    private String title;
    // 主标题提示
    private String tips;
    // 多功能按钮
    private String completion;
    // 取消按钮
    private String cancel;
    // 确定按钮
    private String confirm;
    // 弹窗接口
    private OnClickListenerImpl mListener;
    // 是否可点击外部取消
    private boolean isCancelable;
    // 是否点击确定后关闭弹框
    private boolean autoDismiss;
    // 是否拥有两个按钮，反之为确定按钮
    private boolean isTwoButton;
    // 是否隐藏按钮
    private boolean isHiddenButton;
    // 是否展示关闭按钮
    private boolean isShowClose;
    // Context
    private Context context;
    // 取消按钮背景
    private int cancelBgId;
    // 取消按钮颜色
    private int cancelColorId;
    // 确定按钮背景
    private int confirmBgId;
    // 确定按钮颜色
    private int confirmColorId;
    // 多功能按钮背景
    private int completionBgId;
    // 多功能按钮颜色
    private int completionColorId;

    /**
     * Delegates to a fresh Builder, so every flag is false, every text is null and every resource
     * id is 0. The dialog is then not cancelable, shows the single confirm button with the
     * layout's own text and has no listener. A fragment the system re-creates through this
     * constructor also gets these values, since nothing is stored in arguments.
     */
    public OneClickDialog() {
        this(new OneClickDialog.Builder());
    }

    /**
     * Copies every Builder field once, so later changes to the same Builder do not reach this
     * dialog. All six color and background ids share one context: the one passed to whichever
     * Builder resource setter ran last.
     */
    public OneClickDialog(@NonNull OneClickDialog.Builder builder) {
        this.title = builder.title;
        this.tips = builder.tips;
        this.completion = builder.completion;
        this.cancel = builder.cancel;
        this.confirm = builder.confirm;
        this.mListener = builder.listener;
        this.context = builder.context;
        this.cancelBgId = builder.cancelBgId;
        this.cancelColorId = builder.cancelColorId;
        this.confirmBgId = builder.confirmBgId;
        this.confirmColorId = builder.confirmColorId;
        this.completionBgId = builder.completionBgId;
        this.completionColorId = builder.completionColorId;
        this.isCancelable = builder.isCancelable;
        this.isHiddenButton = builder.isHiddenButton;
        this.isTwoButton = builder.isTwoButton;
        this.isShowClose = builder.isShowClose;
        this.autoDismiss = builder.autoDismiss;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window setup runs only when the fragment is shown as a dialog; without one, the layout
        // is still inflated and bound.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window mWindow = getDialog().getWindow();
            if (mWindow != null) {
                mWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = mWindow.getAttributes();
                // Width is 94% of the screen width, rounded: on a 1080 px wide screen, 1080 * 0.94
                // = 1015.2, so 1015 px.
                params.width = Math.round(getScreenWidth() * 0.94f);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                // 突出显示
                params.dimAmount = 0.3f;
                mWindow.setAttributes(params);
                // A transparent window background lets the layout's own background show without
                // the default dialog frame.
                mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(R.layout.dialog_one_click, container, false);
        mBinding = DataBindingUtil.bind(view);
        // Applies the builder flag; with the default false, neither a back press nor an outside
        // touch closes the dialog.
        setCancelable(isCancelable);
        // A null title or tip keeps the text defined in the layout.
        if (title != null) {
            mBinding.tvTitle.setText(title);
        }
        if (tips != null) {
            mBinding.tvTips.setText(tips);
        }
        // The close icon is shown only when asked for; if there is no listener at this point, it
        // stays visible but has no click handler.
        if (isShowClose) {
            mBinding.ivClose.setVisibility(View.VISIBLE);
            if (mListener != null) {
                // Dismisses first, then reports onClose, so the callback runs after the dismissal
                // has started.
                mBinding.ivClose.setOnClickListener(v -> {
                    dismiss();
                    mListener.onClose();
                });
            }
        }
        // isHiddenButton wins over isTwoButton: with both true, all three buttons are gone.
        if (isHiddenButton) {
            mBinding.tvConfirm.setVisibility(View.GONE);
            mBinding.tvCompletion.setVisibility(View.GONE);
            mBinding.tvCancel.setVisibility(View.GONE);
        } else if (isTwoButton) {
            mBinding.tvConfirm.setVisibility(View.GONE);
            mBinding.tvCompletion.setVisibility(View.VISIBLE);
            mBinding.tvCancel.setVisibility(View.VISIBLE);
            if (cancel != null) mBinding.tvCancel.setText(cancel);
            if (completion != null) mBinding.tvCompletion.setText(completion);
            // A resource id of 0 means not set, and a null context skips styling, so in either
            // case the layout's defaults remain.
            if (cancelBgId != 0 && context != null)
                mBinding.tvCancel.setBackground(ContextCompat.getDrawable(context, cancelBgId));
            if (cancelColorId != 0 && context != null)
                mBinding.tvCancel.setTextColor(ContextCompat.getColor(context, cancelColorId));
            if (completionBgId != 0 && context != null)
                mBinding.tvCompletion.setBackground(ContextCompat.getDrawable(context, completionBgId));
            if (completionColorId != 0 && context != null)
                mBinding.tvCompletion.setTextColor(ContextCompat.getColor(context, completionColorId));
            // These handlers only call the listener and neither closes the dialog, so the listener
            // has to call dismiss if it wants the dialog gone.
            if (mListener != null) {
                mBinding.tvCancel.setOnClickListener(v -> mListener.onCancel());
                mBinding.tvCompletion.setOnClickListener(v -> mListener.onCompletion());
            }
        } else {
            // Default mode: only the confirm button is visible.
            mBinding.tvCancel.setVisibility(View.GONE);
            mBinding.tvCompletion.setVisibility(View.GONE);
            mBinding.tvConfirm.setVisibility(View.VISIBLE);
            if (confirm != null) mBinding.tvConfirm.setText(confirm);
            if (confirmBgId != 0 && context != null)
                mBinding.tvConfirm.setBackground(ContextCompat.getDrawable(context, confirmBgId));
            if (confirmColorId != 0 && context != null)
                mBinding.tvConfirm.setTextColor(ContextCompat.getColor(context, confirmColorId));
            // Handlers are attached only if a listener exists now. Each lambda reads mListener at
            // click time, so a later setListener replaces the callback but cannot add handlers
            // that were never attached.
            if (mListener != null) {
                mBinding.tvConfirm.setOnClickListener(v -> {
                    // With autoDismiss false, the dialog stays open after onConfirm.
                    if (autoDismiss) dismiss();
                    mListener.onConfirm();
                });
            }
        }
        return mBinding.getRoot();
    }

    /**
     * 设置主标题提示
     *
     * @param tips 主标题题提示
     */
    public void setTips(String tips) {
        // Before onCreateView has run there is no binding and the call does nothing. The new text
        // is not stored either, so a view built later still shows the builder value.
        if (mBinding == null) {
            return;
        }
        // Null and empty input both clear the shown tip.
        if (TextUtils.isEmpty(tips)) {
            tips = "";
        }
        mBinding.tvTips.setText(tips);
    }

    /**
     * 设置主标题
     *
     * @param title 主标题
     */
    public void setTitle(String title) {
        if (mBinding == null) {
            return;
        }
        // Null and empty input both clear the shown title; like setTips, this does nothing before
        // the view exists.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        mBinding.tvTitle.setText(title);
    }

    /**
     * 设置确定按钮文字
     *
     * @param confirm 提示字符串
     */
    public void setConfirm(String confirm) {
        if (mBinding == null) {
            return;
        }
        // Changes only the confirm button text; in two-button or hidden mode that button is gone,
        // so the change is not seen.
        if (TextUtils.isEmpty(confirm)) {
            confirm = "";
        }
        mBinding.tvConfirm.setText(confirm);
    }

    /**
     * 设置弹窗点击接口
     *
     * @param listener 弹窗点击接口
     */
    public void setListener(OnClickListenerImpl listener) {
        // Only replaces the field. It affects clicks only on buttons whose handlers were attached
        // in onCreateView, because those handlers read this field when clicked.
        mListener = listener;
    }

    /**
     * 取消对话框显示
     */
    @Override
    public void dismiss() {
        // Delegates to the base class unchanged; the close handler and the auto-dismissing confirm
        // handler call it.
        super.dismiss();
    }

    /**
     * Callbacks for the four clickable parts. The dialog and Builder accept only the
     * OnClickListenerImpl type, so callers extend that class and override what they need.
     */
    public interface OnClickListener {
        /**
         * 点击确定后的回调
         */
        void onConfirm();

        /**
         * 点击取消后的回调
         */
        void onCancel();

        /**
         * 关闭后的回调
         */
        void onClose();

        /**
         * Called by the completion button in two-button mode; the dialog does not close by itself.
         */
        void onCompletion();
    }

    /**
     * 弹窗点击接口的默认实现
     */
    public static class OnClickListenerImpl implements OnClickListener {

        @Override
        public void onConfirm() {
            // The default confirm action clears the show flag on the SingleDialogManager
            // singleton; an override that does not call super leaves the flag unchanged.
            SingleDialogManager.getInstance().show = false;
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onClose() {

        }

        @Override
        public void onCompletion() {

        }
    }


    /**
     * 构造类
     */
    public static class Builder {
        // 主标题
        private String title;
        // 主标题提示
        private String tips;
        // 多功能按钮
        private String completion;
        // 确定按钮
        private String confirm;
        // 取消按钮
        private String cancel;
        // 是否可点击外部取消
        private boolean isCancelable;
        // 是否点击确定后关闭弹框
        private boolean autoDismiss;
        // 是否拥有两个按钮，反之为确定按钮
        private boolean isTwoButton;
        // 是否隐藏按钮
        private boolean isHiddenButton;
        // 是否显示关闭按钮
        private boolean isShowClose;
        // 弹窗接口
        private OnClickListenerImpl listener;
        // Context
        private Context context;
        // 取消按钮背景
        private int cancelBgId;
        // 取消按钮颜色
        private int cancelColorId;
        // 确定按钮背景
        private int confirmBgId;
        // 确定按钮颜色
        private int confirmColorId;
        // 多功能按钮背景
        private int completionBgId;
        // 多功能按钮颜色
        private int completionColorId;

        public Builder() {

        }

        /**
         * 设置是否可点击外部取消
         *
         * @param cancelable 是否取消
         * @return Builder
         */
        public Builder isCancelable(boolean cancelable) {
            // Every Builder setter stores its value and returns this for chaining; nothing is
            // checked until onCreateView reads the values.
            isCancelable = cancelable;
            return this;
        }

        /**
         * 设置是否展示关闭按钮
         *
         * @param isShowClose 是否展示
         * @return Builder
         */
        public Builder isShowClose(boolean isShowClose) {
            this.isShowClose = isShowClose;
            return this;
        }

        /**
         * 设置是否在点击确定后取消
         *
         * @param auto 是否取消
         * @return Builder
         */
        public Builder autoDismiss(boolean auto) {
            autoDismiss = auto;
            return this;
        }

        /**
         * 设置是否拥有两个按钮
         *
         * @param isTwoButton 是否拥有两个按钮
         * @return Builder
         */
        public Builder isTwoButton(boolean isTwoButton) {
            this.isTwoButton = isTwoButton;
            return this;
        }

        /**
         * 设置是否隐藏按钮
         *
         * @param isHiddenButton 是否隐藏按钮
         * @return Builder
         */
        public Builder isHiddenButton(boolean isHiddenButton) {
            // Takes precedence over isTwoButton when the view is built.
            this.isHiddenButton = isHiddenButton;
            return this;
        }

        /**
         * 设置主标题
         *
         * @param title 主标题
         * @return Builder
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置主标题提示
         *
         * @param tips 主标题提示
         * @return Builder
         */
        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        /**
         * 设置第二个按钮背景
         *
         * @param resId 资源id
         * @return Builder
         */
        public Builder setCompletionBg(Context context, int resId) {
            // Each resource setter also overwrites the one shared context, so the context from the
            // last such call is used for all six ids.
            this.context = context;
            this.completionBgId = resId;
            return this;
        }

        /**
         * 设置第二个按钮文字颜色
         *
         * @param resId 资源id
         * @return Builder
         */
        public Builder setCompletionColor(Context context, int resId) {
            this.context = context;
            this.completionColorId = resId;
            return this;
        }

        /**
         * 设置第二个按钮文字
         *
         * @param completion 按钮文字
         * @return Builder
         */
        public Builder setCompletionText(String completion) {
            this.completion = completion;
            return this;
        }

        /**
         * 设置取消按钮背景
         *
         * @param resId 资源id
         * @return Builder
         */
        public Builder setCancelBg(Context context, int resId) {
            this.context = context;
            this.cancelBgId = resId;
            return this;
        }

        /**
         * 设置取消按钮文字颜色
         *
         * @param resId 资源id
         * @return Builder
         */
        public Builder setCancelColor(Context context, int resId) {
            this.context = context;
            this.cancelColorId = resId;
            return this;
        }

        /**
         * 设置取消按钮文字
         *
         * @param cancel 按钮文字
         * @return Builder
         */
        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * 设置确定按钮背景
         *
         * @param resId 资源id
         * @return Builder
         */
        public Builder setConfirmBg(Context context, int resId) {
            this.context = context;
            this.confirmBgId = resId;
            return this;
        }

        /**
         * 设置确定按钮文字颜色
         *
         * @param resId 资源id
         * @return Builder
         */
        public Builder setConfirmColor(Context context, int resId) {
            this.context = context;
            this.confirmColorId = resId;
            return this;
        }

        /**
         * 设置确定按钮文字
         *
         * @param confirm 按钮文字
         * @return Builder
         */
        public Builder setConfirmText(String confirm) {
            this.confirm = confirm;
            return this;
        }

        /**
         * 设置弹窗点击接口
         *
         * @param listener 弹窗点击接口
         * @return Builder
         */
        public Builder setItemClickListener(OnClickListenerImpl listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 构造并返回弹框对象
         *
         * @return OneClickDialog
         */
        public OneClickDialog builder() {
            // Each call returns a new dialog holding a snapshot of the current values, so one
            // Builder can produce several dialogs.
            return new OneClickDialog(this);
        }
    }
}
