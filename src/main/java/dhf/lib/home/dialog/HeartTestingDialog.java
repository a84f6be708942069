/*
 * Shows a measuring dialog whose image depends on the type passed to the constructor, and which
 * the user cannot close. onCreateView first reshapes the dialog window: no title, 60% of screen
 * width, centered, dimmed, with a transparent background and a fade animation. It then inflates
 * the layout and has Glide load the chosen drawable into the image view. Callers open it through
 * show(manager) and must dismiss it themselves, because back and outside taps are disabled.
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

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.home.R;
import dhf.lib.home.databinding.DialogHeartTestingBinding;

/**
 * 测量中弹窗（心率 / 血氧 / HRV）
 * type: 0 心率, 1 血氧, 2 HRV
 */
public class HeartTestingDialog extends BaseDialogFragment {
    private final int type;

    public HeartTestingDialog(int type) {
        this.type = type;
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
                // Width is a fixed fraction of the screen width, so a 1080 px wide screen gives
                // Math.round(648.0f) = 648 px.
                wlp.width = Math.round(getScreenWidth() * 0.6f);
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.CENTER;
                wlp.dimAmount = 0.3f;
                wlp.windowAnimations = R.style.FadeInFadeOutAnim;  //添加动画
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//此行设置为透明背景
            }
        }
        DialogHeartTestingBinding mBinding = DialogHeartTestingBinding.inflate(inflater, container, false);
        setCancelable(false);
        // Types 1 and 2 get their own icons, while 0 and any other value fall back to the default
        // animation.
        int res = type == 1 ? R.drawable.health_blood_oxygen_icon_heart : (type == 2 ? R.drawable.health_hrv_icon_hrv : R.drawable.gif_import);
        Glide.with(this).load(res).into(mBinding.heartGif);
        return mBinding.getRoot();
    }

    /**
     * Uses the canonical class name as the tag, so the shown instance can be looked up by that
     * name in the manager.
     */
    public void show(FragmentManager manager) {
        show(manager, HeartTestingDialog.class.getCanonicalName());
    }
}
