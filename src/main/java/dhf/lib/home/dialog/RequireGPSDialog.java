/*
 * Explains why location is needed before scanning and offers cancel or confirm, in one of two
 * modes chosen by setLocationService. In one mode confirm opens the system location settings; in
 * the other it continues a pending PermissionRequest from the permissions library. The request is
 * held only so that the buttons can cancel or proceed it. With a null request, cancel just
 * dismisses, and confirm also just dismisses unless location-service mode is on. viewType only
 * toggles an extra no-movement notice for the sport screen.
 */
package dhf.lib.home.dialog;

import android.content.Intent;
import android.provider.Settings;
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
import dhf.lib.home.databinding.DialogRequireGpsBinding;

import permissions.dispatcher.PermissionRequest;

/**
 * 扫描设备前要求定位权限 / 打开定位服务
 */
public class RequireGPSDialog extends BaseDialogFragment {
    public static final int VIEW_TYPE_DEVICE = 1;
    public static final int VIEW_TYPE_SPORT = 2;

    private final int viewType;
    private final PermissionRequest request;
    /**
     * true: 引导用户打开定位服务; false: 申请定位权限
     */
    private boolean isLocationService;

    /**
     * The no-argument form builds the device variant with no pending request, so both buttons only
     * dismiss unless location-service mode is switched on.
     */
    public RequireGPSDialog() {
        this(VIEW_TYPE_DEVICE, null);
    }

    public RequireGPSDialog(int viewType, PermissionRequest request) {
        this.viewType = viewType;
        this.request = request;
    }

    /**
     * The flag is read when the view is built and again when confirm is tapped, so set it before
     * the dialog is shown for the text and the action to match.
     */
    public void setLocationService(boolean enabled) {
        this.isLocationService = enabled;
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
                wlp.gravity = Gravity.CENTER;
                wlp.dimAmount = 0.3f;
                wlp.windowAnimations = R.style.FadeInFadeOutAnim;  //添加动画
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//此行设置为透明背景
            }
        }
        DialogRequireGpsBinding mBinding = DialogRequireGpsBinding.inflate(inflater, container, false);
        mBinding.tvDialogGpsTitle.setText(R.string.request_location_permissions);
        mBinding.tvDialogGpsContent.setText(isLocationService ? R.string.require_gps_service_content : R.string.require_gps_permission_content);
        mBinding.tvDialogGpsNoMovement.setVisibility(viewType == VIEW_TYPE_SPORT ? View.VISIBLE : View.GONE);
        mBinding.btnGpsChoseSport.setText(R.string.cancel);
        mBinding.btnGpsChoseSport.setOnClickListener(v -> {
            if (request != null) request.cancel();
            dismiss();
        });
        mBinding.btnGpsChoseRequire.setText(R.string.confirm);
        mBinding.btnGpsChoseRequire.setOnClickListener(v -> {
            // Dismisses before acting, so the dialog is gone whether the settings screen opens or
            // the permission request goes ahead.
            dismiss();
            if (isLocationService) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The new-task flag lets the settings activity start even when the context used is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                requireContext().startActivity(intent);
            } else if (request != null) {
                request.proceed();
            }
        });
        return mBinding.getRoot();
    }
}
