/*
 * Builds and shows a non-cancelable AlertDialog from a view-binding layout that holds both a
 * success panel and a failure panel. success chooses exactly one visible panel. Every close button
 * only dismisses the dialog. Once the dialog is shown, its window is resized to wrap its content,
 * centered, and given a transparent background, so only the layout's own panels are visible.
 */
package dhf.lib.base.dialog;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import dhf.lib.base.R;
import dhf.lib.base.databinding.DialogReceiveVipBinding;
import dhf.lib.base.utils.KLog;

import java.util.Objects;

/**
 * 扫码领取会员的结果弹窗：成功时显示领取成功面板，失败时显示失败面板
 */
public class ReceiveVipDialog {

    /**
     * @param success 是否领取成功
     * @param type    领取结果（扫码结果类型），失败时写入日志
     */
    public static void showReceiveVipDialog(FragmentActivity activity, boolean success, int type) {
        // type only appears in this log line. It does not change what the dialog shows.
        KLog.d("ReceiveVipDialog", "success = " + success + ", type = " + type);
        DialogReceiveVipBinding binding = DialogReceiveVipBinding.inflate(activity.getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        // Back press and outside taps do nothing, so the buttons below are the only way to close
        // the dialog.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        // The two visibility calls use opposite values of success, so exactly one panel is
        // visible. GONE also removes the hidden panel from the wrap_content measurement.
        binding.vipSuccessRel.setVisibility(success ? View.VISIBLE : View.GONE);
        binding.vipFailedRel.setVisibility(success ? View.GONE : View.VISIBLE);
        if (!success) {
            // Every failure shows the same invalid-QR-code text, whatever type is.
            binding.failedDescribe.setText(R.string.invalid_qr_code);
        }
        // The enter button and both close buttons all just dismiss. None of them reports the
        // choice back to the caller.
        binding.vipEnter.setOnClickListener(v -> alertDialog.dismiss());
        binding.vipDelete.setOnClickListener(v -> alertDialog.dismiss());
        binding.failedDelete.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
        // 在 show() 之后设置，show() 时的窗口初始化会覆盖之前的参数
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        // getWindow() is non-null once show() has run. Copying the current attributes first keeps
        // the window's other settings while only size and gravity change.
        wmParams.copyFrom(Objects.requireNonNull(alertDialog.getWindow()).getAttributes());
        wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.gravity = Gravity.CENTER;
        alertDialog.getWindow().setAttributes(wmParams);
        //背景透明化
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
