/*
 * Shows a centered dialog that lists three blood oxygen ranges. It reuses the heart scope dialog's
 * layout and row adapter under a different title. onCreateView first adjusts the dialog window
 * when there is one. It then inflates and binds the layout, fills the adapter with three {name,
 * lower, upper} rows, and makes the close button dismiss the dialog.
 */
package dhf.lib.home.dialog;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.home.R;
import dhf.lib.home.databinding.DialogHeartScopeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧范围说明（与心率范围弹窗共用布局）
 */
public class BloodOxyScopeDialog extends BaseDialogFragment {

    public BloodOxyScopeDialog() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog returns null when the fragment is not shown as a dialog, and in that case all
        // window setup is skipped.
        if (getDialog() != null) {
            // 强制加上以下代码，Dialog 头部的 白色间距，会消失，并且Dialog背景，也会设置成view 背景的圆角
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wlp = window.getAttributes();
                // The width is 94% of the screen, rounded. On a 1080-pixel-wide screen, 1080 ×
                // 0.94 = 1015.2, which gives 1015 pixels.
                wlp.width = Math.round(getScreenWidth() * 0.94f);
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.CENTER;
                wlp.dimAmount = 0.3f;
                wlp.windowAnimations = R.style.FadeInFadeOutAnim;  //添加动画
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//此行设置为透明背景
            }
        }
        Context context = inflater.getContext();
        // The view is inflated without attaching, since a dialog fragment places the returned view
        // itself. bind then creates the DialogHeartScopeBinding for that root.
        DialogHeartScopeBinding mBinding = DataBindingUtil.bind(inflater.inflate(R.layout.dialog_heart_scope, container, false));
        // Back and outside touches close the dialog, as well as the close button.
        setCancelable(true);
        mBinding.tvTitle.setText(R.string.blood_oxy_scope_title);
        HeartScopeDialog.HeartScopeAdapter adapter = new HeartScopeDialog.HeartScopeAdapter();
        mBinding.heartRecycle.setLayoutManager(new LinearLayoutManager(context));
        mBinding.heartRecycle.setAdapter(adapter);

        // 每项为 {名称, 下限, 上限}
        List<String[]> scopeArr = new ArrayList<>();
        // The bounds are fixed percentage strings, and only the names come from resources. The
        // ranges do not overlap: 95–100, 90–94 and 0–89.
        scopeArr.add(new String[]{context.getString(R.string.blood_oxy_scope_normal), "95%", "100%"});
        scopeArr.add(new String[]{context.getString(R.string.blood_oxy_scope_low), "90%", "94%"});
        scopeArr.add(new String[]{context.getString(R.string.blood_oxy_scope_very_low), "0%", "89%"});
        adapter.setList(scopeArr);

        mBinding.heartClose.setOnClickListener(view -> dismiss());
        return mBinding.getRoot();
    }
}
