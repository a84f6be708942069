/*
 * Shows a dialog that explains why a runtime permission is needed. With a PermissionsDispatcher
 * PermissionRequest, the confirm button calls proceed() to continue the request. Without one, it
 * opens this app's system details settings page. The permission string picks the explanatory text
 * and is kept across re-creation through the saved state. The optional PermissionListener hears
 * about cancel clicks and about every dismissal.
 */
package dhf.lib.base.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dhf.lib.base.DhfApp;
import dhf.lib.base.R;
import dhf.lib.base.fragment.BaseDialogFragment;

import permissions.dispatcher.PermissionRequest;

/**
 * 描述：权限说明弹窗
 */
public class PermissionDialog extends BaseDialogFragment {

    /**
     * 说明的权限
     */
    private String permission;
    /**
     * 提示框点击监听
     */
    private PermissionListener listener;
    /**
     * 权限说明请求
     */
    private PermissionRequest request;

    /**
     * Used when the system re-creates the fragment; the permission then comes back from saved
     * state in onCreateView, while request and listener stay null.
     */
    public PermissionDialog() {
    }

    /**
     * @param permission 权限
     * @param request    权限请求
     */
    public PermissionDialog(String permission, PermissionRequest request) {
        this.permission = permission;
        this.request = request;
    }

    /**
     * @param permission 权限
     * @param request    权限请求
     * @param listener   监听
     */
    public PermissionDialog(String permission, PermissionRequest request, PermissionListener listener) {
        this.permission = permission;
        this.request = request;
        this.listener = listener;
    }

    /**
     * 加载权限对话框的 View
     *
     * @param inflater           给定的 LayoutInflater
     * @param container          如果有，则为将附加 fragment 的界面的父视图
     * @param savedInstanceState 如果非 null，则此 view 从先前保存的状态重建
     * @return 权限提醒弹窗的 View
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the permission saved by onSaveInstanceState, but only if no constructor
        // supplied one.
        if (permission == null && savedInstanceState != null) {
            permission = savedInstanceState.getString("permission");
        }
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window mWindow = getDialog().getWindow();
            if (mWindow != null) {
                mWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = mWindow.getAttributes();
                // Width is 90% of the screen width, rounded: 1080 px gives 972 px.
                params.width = Math.round(getScreenWidth() * 0.9f);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                mWindow.setAttributes(params);
                mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            View view = inflater.inflate(R.layout.dialog_permission, container, false);
            TextView titleView = view.findViewById(R.id.tv_dialog_permission_title);
            TextView contentView = view.findViewById(R.id.tv_dialog_permission_content);
            Button btnCancel = view.findViewById(R.id.btn_chose_no_require);
            Button btnConfirm = view.findViewById(R.id.btn_chose_require);

            // Picks the explanation by permission. For camera, storage, location and Bluetooth
            // connect, a pending request fills the format argument with an empty string. Without a
            // request, the argument is the system-settings hint, with a fixed app name in it
            // replaced by DhfApp.appName. Location and Bluetooth scan share one text, the audio
            // text ignores the request, and any other permission keeps the layout's default text.
            switch (permission) {
                case Manifest.permission.CAMERA:
                    contentView.setText(request != null ? getString(R.string.permission_describe_camera, "") : getString(R.string.permission_describe_camera, getString(R.string.permission_system_set).replace("HeylinkEarbuds", DhfApp.appName)));
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    contentView.setText(getString(R.string.request_audio_permissions) + "\n" + getString(R.string.request_audio_permissions_tips));
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    contentView.setText(request != null ? getString(R.string.permission_describe_external_storage, "") : getString(R.string.permission_describe_external_storage, getString(R.string.permission_system_set).replace("HeylinkEarbuds", DhfApp.appName)));
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.BLUETOOTH_SCAN:
                    contentView.setText(request != null ? getString(R.string.permission_describe_location, "") : getString(R.string.permission_describe_location, getString(R.string.permission_system_set).replace("HeylinkEarbuds", DhfApp.appName)));
                    break;
                case Manifest.permission.BLUETOOTH_CONNECT:
                    contentView.setText(request != null ? getString(R.string.ios_string_477, "") : getString(R.string.ios_string_477, getString(R.string.permission_system_set).replace("HeylinkEarbuds", DhfApp.appName)));
                    break;
                default:
                    break;
            }

            // Cancel closes the dialog and reports onCancel; the pending request is not proceeded
            // here.
            btnCancel.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });

            btnConfirm.setOnClickListener(v -> {
                // proceed() lets the pending permission request go on to the system prompt.
                if (request != null) {
                    request.proceed();
                } else {
                    // 没有权限请求时跳转到应用详情设置页
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI points the settings screen at this app's own details page.
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                }
                dismiss();
            });

            return view;
        }

        // Without a dialog window, no view is built here and the base class supplies the result.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the permission string is saved; request and listener are not.
        outState.putString("permission", permission);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including after either button, so a cancel click yields both
        // onCancel and onDismiss.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface PermissionListener {
        /**
         * 点击取消的操作
         */
        void onCancel();

        /**
         * 关闭弹窗
         */
        void onDismiss();
    }

    /**
     * Empty implementation, so callers override only the callbacks they need.
     */
    public static class PermissionListenerImpl implements PermissionListener {

        @Override
        public void onCancel() {

        }

        @Override
        public void onDismiss() {

        }
    }

}
