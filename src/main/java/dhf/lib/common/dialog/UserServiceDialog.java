/*
 * Shows a terms dialog that cannot be cancelled by back press or outside taps: a title with the
 * app name, a declaration in which the user-service and privacy-policy names are tappable links, a
 * checkbox that enables the agree button, and agree and exit buttons. onCreateView sizes the
 * window, finds the views, wires one shared click listener to both buttons and then calls initView
 * to build the linked text. Link taps and button presses are forwarded to an
 * OnUserServiceListener, and every forward is skipped when no listener is set. Agree and exit
 * notify the listener first and then dismiss the dialog.
 */
package dhf.lib.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.KLog;
import dhf.lib.common.R;

/**
 * 用户服务条款
 */
public class UserServiceDialog extends BaseDialogFragment {
    /**
     * Set through setOnUserServiceListener; every callback checks it for null before use.
     */
    private OnUserServiceListener mOnUserServiceListener;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView btnAgree;
    private TextView btnExit;
    private CheckBox checkBox;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Width is 90% of the screen width, rounded, for example 1080 px gives 972 px;
                // height follows the content.
                lp.width = Math.round(getScreenWidth() * 0.9f);// 宽度占屏幕的比例
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(R.layout.dialog_user_service, container, false);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        btnAgree = view.findViewById(R.id.btn_confirm);
        btnExit = view.findViewById(R.id.btn_cancel);
        checkBox = view.findViewById(R.id.checkbox);

        // Both buttons share one listener, which tells them apart by comparing the clicked view
        // with these fields.
        btnAgree.setOnClickListener(mOnClickListener);
        btnExit.setOnClickListener(mOnClickListener);
        // initView reads the view fields assigned just above, so it has to run after the
        // findViewById calls.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With cancel disabled, the dialog only closes through the agree and exit buttons, which
        // call dismiss().
        setCancelable(false);//不可取消
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The argument must not be null, because the log line calls toString on it before it is
     * stored.
     */
    public void setOnUserServiceListener(OnUserServiceListener onUserServiceListener) {
        KLog.d("setOnUserServiceListener " + onUserServiceListener.toString());
        mOnUserServiceListener = onUserServiceListener;
    }

    private void initView() {
        // The agree button follows the checkbox each time it changes; its starting enabled state
        // comes from the layout.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> btnAgree.setEnabled(isChecked));

        // Text setup needs a context for getString and resources, so it is skipped when the
        // fragment is detached, leaving only the checkbox wiring in place.
        if (getContext() == null) {
            return;
        }
        String appName = getString(R.string.app_name);
        // The app name is passed as the format argument of the declaration title string.
        tvTitle.setText(getString(R.string.declaration, appName));

        String declaration = getString(R.string.user_declaration);
        try {
            String userServiceName = getString(R.string.user_service_name);
            // indexOf finds only the first occurrence; if the name is missing it returns -1, and
            // setSpan then throws because the start is negative, which sends control to the
            // plain-text fallback below.
            int termsOfServiceIndex = declaration.indexOf(userServiceName);//用户服务协议所在位置
            int serviceContentLength = userServiceName.length();//用户服务协议文字的长度
            int serviceContentEndIndex = termsOfServiceIndex + serviceContentLength;//用户服务协议文字的结束索引

            // Both spans go onto one SpannableString built from the full declaration, so their
            // index ranges refer to that same text.
            SpannableString spannableString = new SpannableString(declaration);
            //设置“用户服务协议”的点击事件和颜色，不加下划线
            ClickableSpan userServiceSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    onUserService();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The span is drawn in the light text color without an underline, instead of
                    // the default link styling.
                    ds.setColor(getResources().getColor(R.color.color_text_light));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(userServiceSpan, termsOfServiceIndex, serviceContentEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置“隐私协议”的点击事件和颜色，不加下划线
            String privacyPolicyName = getString(R.string.privacy_policy_name);
            // Same lookup as for the user-service name: a missing name gives -1 and makes setSpan
            // throw, so neither link is shown.
            int privacyPolicyIndex = declaration.indexOf(privacyPolicyName);//隐私协议所在位置
            int privacyPolicyLength = privacyPolicyName.length();//隐私协议文字的长度
            int privacyPolicyEndIndex = privacyPolicyIndex + privacyPolicyLength;//隐私协议文字的结束索引
            ClickableSpan privacyPolicySpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    onPrivacyPolicy();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.color_text_light));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(privacyPolicySpan, privacyPolicyIndex, privacyPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // append adds the linked text after whatever text the layout already placed in
            // tvContent.
            tvContent.append(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            // The fallback shows the declaration as plain text with no links, because the
            // exception is raised before anything is appended.
            tvContent.setText(declaration);
        }
    }

    /**
     * 用户协议
     */
    private void onUserService() {
        if (mOnUserServiceListener != null) {
            mOnUserServiceListener.onUserService();
        }
    }

    /**
     * 隐私政策
     */
    private void onPrivacyPolicy() {
        if (mOnUserServiceListener != null) {
            mOnUserServiceListener.onPrivacyPolicy();
        }
    }

    private void onExit() {
        if (mOnUserServiceListener != null) {
            mOnUserServiceListener.onExit(this);
        }
        // The dialog dismisses itself after notifying, so the listener does not need to close it.
        dismiss();
    }

    private void onAgree() {
        if (mOnUserServiceListener != null) {
            mOnUserServiceListener.onAgree(this);
        }
        dismiss();
    }

    /**
     * The field is created with the fragment, but it only compares against the button fields when
     * a click happens, after onCreateView has assigned them.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btnAgree) {
                onAgree();
            } else if (view == btnExit) {
                onExit();
            }
        }
    };

    /**
     * onExit and onAgree receive the dialog itself and run before it dismisses itself; the other
     * two react to the links in the declaration text.
     */
    public interface OnUserServiceListener {
        void onUserService();

        void onPrivacyPolicy();

        void onExit(DialogFragment dialogFragment);

        void onAgree(DialogFragment dialogFragment);
    }
}
