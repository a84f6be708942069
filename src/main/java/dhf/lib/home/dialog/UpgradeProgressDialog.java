/*
 * Shows upgrade progress as a bottom sheet built in code: a bold title line, a 0 to 100 horizontal
 * progress bar, a percentage label and an optional orange tip. All content lives in one Builder,
 * and the views only mirror it through refreshView. refreshView runs when the view is created and
 * on every updateView call. Callers can change getBuilder() and then call updateView, or pass
 * another Builder whose values are copied in. onStart applies the builder's width fraction,
 * replacing the 90% width set during view creation.
 */
package dhf.lib.home.dialog;

import android.content.Context;
import android.graphics.Typeface;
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

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.home.R;

import java.util.Locale;

/**
 * 升级进度弹窗：进度文字、进度条、提示
 */
public class UpgradeProgressDialog extends BaseDialogFragment {
    private final Builder mBuilder;
    private TextView tvProgressText;
    private TextView tvProgress;
    private ProgressBar pbProgress;
    private TextView tvTips;

    private UpgradeProgressDialog(Builder builder) {
        this.mBuilder = builder;
    }

    public UpgradeProgressDialog() {
        this(new Builder());
    }

    /**
     * Returns the live builder, so its setters change the dialog state directly; call updateView
     * afterwards to make the change visible.
     */
    public Builder getBuilder() {
        return mBuilder;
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
                wlp.width = Math.round(getScreenWidth() * 0.9f);
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.BOTTOM;
                wlp.dimAmount = 0.3f;
                wlp.windowAnimations = R.style.BottomToTopAnim;  //添加动画
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//此行设置为透明背景
            }
        }
        // The dialog cannot be cancelled by the user, so it stays until code dismisses it.
        setCancelable(false);
        Context context = inflater.getContext();
        // Converts 20 dp to pixels: at density 3.0 this is 60 px of padding, and the progress bar
        // and tips get half of it, 30 px, as top margin.
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundResource(R.drawable.shape_top_white_r10);

        tvProgressText = new TextView(context);
        tvProgressText.setTextSize(16);
        tvProgressText.setTypeface(Typeface.DEFAULT_BOLD);
        tvProgressText.setTextColor(Color.BLACK);
        root.addView(tvProgressText);

        pbProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        pbProgress.setMax(100);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = padding / 2;
        root.addView(pbProgress, lp);

        tvProgress = new TextView(context);
        tvProgress.setTextColor(Color.DKGRAY);
        root.addView(tvProgress);

        tvTips = new TextView(context);
        tvTips.setTextColor(Color.parseColor("#E67E22"));
        LinearLayout.LayoutParams tipsLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsLp.topMargin = padding / 2;
        root.addView(tvTips, tipsLp);
        refreshView();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Clamps the builder's width fraction to the range 0.1 to 1 before scaling, so 1.5
            // becomes full width and 0.05 becomes 0.1. The default 0.9 on a 1080 px screen gives
            // 972 px.
            wlp.width = Math.round(getScreenWidth() * Math.max(0.1f, Math.min(1f, mBuilder.width)));
            window.setAttributes(wlp);
        }
    }

    /**
     * 更新显示内容
     */
    public void updateView(Builder builder) {
        // Copies the values field by field into the dialog's own builder, so later edits to the
        // passed builder have no effect. Passing null or the dialog's own builder just redraws.
        if (builder != mBuilder && builder != null) {
            mBuilder.width = builder.width;
            mBuilder.progressText = builder.progressText;
            mBuilder.progress = builder.progress;
            mBuilder.tips = builder.tips;
        }
        refreshView();
    }

    private void refreshView() {
        // The views exist only after onCreateView, so updates made earlier stay in the builder and
        // appear once the view is built.
        if (tvProgressText == null) return;
        tvProgressText.setText(mBuilder.progressText);
        pbProgress.setProgress(mBuilder.progress);
        // The text is the number followed by a percent sign, so 45 shows "45%". Values outside 0
        // to 100 are printed as given, while the bar itself holds them within its range.
        tvProgress.setText(String.format(Locale.getDefault(), "%d%%", mBuilder.progress));
        tvTips.setText(mBuilder.tips);
        // A null or empty tip hides the line completely, so it takes no space.
        tvTips.setVisibility(mBuilder.tips == null || mBuilder.tips.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private float width = 0.9f;
        private String progressText;
        private int progress;
        private String tips;

        public Builder() {
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        public Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public UpgradeProgressDialog create() {
            return new UpgradeProgressDialog(this);
        }
    }
}
