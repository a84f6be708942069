/*
 * A row with a checkbox and an agreement sentence in which the user agreement and privacy policy
 * names are clickable links. The constructor inflates the layout, forwards checkbox changes and
 * builds the spannable text. All callbacks go through the one listener set by setListener, and
 * nothing is forwarded while it is null. UserAgreementViewListenerImpl is a ready listener that
 * opens each document in WebFragment, choosing the Chinese or English address by the cached
 * language.
 */
package dhf.lib.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import dhf.lib.base.DhfApp;
import dhf.lib.base.fragment.WebFragment;
import dhf.lib.base.utils.CacheUtil;
import dhf.lib.common.R;
import dhf.lib.common.databinding.ViewUserAgreementBinding;

/**
 * 用户协议勾选：勾选框 + “我已阅读并同意《用户协议》和《隐私政策》”，两个协议名可点击打开网页
 */
public class UserAgreementView extends LinearLayout {

    private final ViewUserAgreementBinding binding;

    /**
     * Read at event time, so it may be set after construction; while it is null, clicks and
     * checkbox changes reach no one.
     */
    private UserAgreementViewListener listener;

    public UserAgreementView(Context context) {
        this(context, null);
    }

    public UserAgreementView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAgreementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout and attaches it to this LinearLayout.
        binding = ViewUserAgreementBinding.inflate(LayoutInflater.from(context), this, true);
        binding.cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onAgree(isChecked);
            }
        });
        initAgreementText(context);
    }

    /**
     * Both names are inserted into the format string and then searched for in the result, so the
     * links land wherever the translation places them.
     */
    private void initAgreementText(Context context) {
        String userAgreement = context.getString(R.string.user_agreement);
        String privacyPolicy = context.getString(R.string.privacy_policy);
        String text = context.getString(R.string.format_user_agreement_privacy, userAgreement, privacyPolicy);
        SpannableString spannable = new SpannableString(text);
        int linkColor = ContextCompat.getColor(context, R.color.color_app_main);
        // The boolean selects which callback the span calls.
        setLink(spannable, text, userAgreement, linkColor, true);
        setLink(spannable, text, privacyPolicy, linkColor, false);
        binding.tvAgreement.setText(spannable);
        // LinkMovementMethod is what lets a ClickableSpan receive taps; the transparent highlight
        // removes the tint on the tapped text.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    private void setLink(SpannableString spannable, String text, String name, int color, boolean isUserAgreement) {
        // Only the first occurrence gets a link, and no link is added if the sentence lacks the
        // name.
        int start = text.indexOf(name);
        if (start < 0) {
            return;
        }
        // The span covers exactly the name: start 7 with a 6-character name spans 7 to 13.
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener == null) {
                    return;
                }
                if (isUserAgreement) {
                    listener.onUserAgreement(widget.getContext());
                } else {
                    listener.onPrivacyPolicy(widget.getContext());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the theme colour, without the default underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setListener(UserAgreementViewListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the checkbox directly, so it is correct even without a listener.
     */
    public boolean isChecked() {
        return binding.cbAgree.isChecked();
    }

    public interface UserAgreementViewListener {

        /**
         * 勾选状态变化
         */
        void onAgree(boolean isAgree);

        /**
         * 点击《用户协议》
         */
        void onUserAgreement(Context context);

        /**
         * 点击《隐私政策》
         */
        void onPrivacyPolicy(Context context);
    }

    /**
     * 默认实现：两个协议按当前语言打开对应的网页（只有 "zh" 用中文地址）
     */
    public static class UserAgreementViewListenerImpl implements UserAgreementViewListener {

        /**
         * Check changes are ignored by this default.
         */
        @Override
        public void onAgree(boolean isAgree) {
        }

        @Override
        public void onUserAgreement(Context context) {
            String url = isZh() ? DhfApp.userAgreementUrl : DhfApp.userAgreementUrlEn;
            WebFragment.start(context, context.getString(R.string.user_agreement), url);
        }

        @Override
        public void onPrivacyPolicy(Context context) {
            String url = isZh() ? DhfApp.appPrivacyPolicy : DhfApp.appPrivacyPolicyEn;
            WebFragment.start(context, context.getString(R.string.privacy_policy), url);
        }

        /**
         * Only the exact value "zh" counts; "zh_CN", empty or null select the English address.
         */
        private static boolean isZh() {
            String language = CacheUtil.getCurrentLanguage();
            return !TextUtils.isEmpty(language) && language.equals("zh");
        }
    }
}
