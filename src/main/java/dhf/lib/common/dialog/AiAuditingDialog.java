/*
 * Shows a centered, title-less dialog after a submission and runs a four-step countdown on its
 * progress bar. onCreateView sizes the window, inflates the layout through its binding, and starts
 * a background thread. That thread lowers the bar by 25 each second and posts each new value to
 * the bar's UI thread. When a posted value reaches 0, or when the cancel button wired in
 * onActivityCreated is tapped, the listener receives the progress bar view. If no listener is set,
 * cancel simply dismisses.
 */
package dhf.lib.common.dialog;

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
import androidx.annotation.Nullable;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.common.R;
import dhf.lib.common.databinding.DialogAiAuditingBinding;

public class AiAuditingDialog extends BaseDialogFragment {

    private DialogAiAuditingBinding binding;

    /**
     * Worker that drives the countdown. A new one is started on each onCreateView and ends once
     * the value drops below 25 or the fragment is no longer added.
     */
    Thread thread;

    public interface OnOptionChooseListener {
        void onClick(View view);
    }

    /**
     * Null when the no-argument constructor is used; then the countdown end notifies nobody and
     * cancel dismisses the dialog.
     */
    OnOptionChooseListener onOptionChooseListener;

    public AiAuditingDialog() {
    }

    public AiAuditingDialog(OnOptionChooseListener onOptionChooseListener) {
       this.onOptionChooseListener = onOptionChooseListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (null != window) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Width is 90% of the screen, so 1080 px gives 972. Height follows the content,
                // and the transparent window background leaves only the inflated layout's own
                // background visible.
                layoutParams.width = Math.round((float) getScreenWidth() * 0.9f);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.y = ConvertUtils.dp2px(30f);
                layoutParams.dimAmount = 0.2f;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View rootView = inflater.inflate(R.layout.dialog_ai_auditing, container, false);
        binding = DialogAiAuditingBinding.bind(rootView);
        binding.title.setText(getString(R.string.submit_success));


//     进度动画
         thread = new Thread(new Runnable() {
             @Override
             public void run() {
                 // The bar starts full; with steps of 25 it shows 75, 50, 25 and 0, about one
                 // second apart.
                 binding.progressBar.setProgress(100);  // 设置总的进度
                 int progress = 100;  // 初始化进度为100
                 while (progress >= 25 && isAdded()&& !isDetached()) {
                     try {
                         Thread.sleep(1000);  // 每秒更新一次进度
                     } catch (InterruptedException e) {
                         throw new RuntimeException(e);
                     }
                     // Each step reads the bar's current value rather than the local counter, then
                     // subtracts 25. From 25 the result is 0, which ends the loop because 0 fails
                     // the >= 25 test.
                     progress = binding.progressBar.getProgress() - 25;  // 每次减25
                     int finalProcess = progress;
                     binding.progressBar.post(new Runnable() {
                         @Override
                         public void run() {
                             binding.progressBar.setProgress(finalProcess);
                             // The same progress bar view is passed here and by the cancel button,
                             // so the listener cannot tell a finished countdown from a cancel by
                             // the view argument.
                             if (finalProcess == 0 && onOptionChooseListener != null){
                                 onOptionChooseListener.onClick(binding.progressBar);
                             }
                         }
                     });
                 }
             }
         });
//       启动线程
         thread.start();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOptionChooseListener != null) {
                    onOptionChooseListener.onClick(binding.progressBar);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
