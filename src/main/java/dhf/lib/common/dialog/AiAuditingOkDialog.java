/*
 * Shows a centered result dialog whose title colour, icon and message depend on an integer type: 0
 * selects the success styling and any other value the failure styling. onCreateView sizes the
 * window, inflates the layout through its binding and applies the styling. onActivityCreated then
 * wires the confirm and cancel buttons. Each button passes its own view to the listener, or
 * dismisses the dialog when no listener is set.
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
import dhf.lib.common.databinding.DialogAiAuditingOkBinding;

public class AiAuditingOkDialog extends BaseDialogFragment {

    private DialogAiAuditingOkBinding binding;

    public interface OnOptionChooseListener {
        void onClick(View view);
    }

    OnOptionChooseListener onOptionChooseListener;
    /**
     * The type is read only in onCreateView, so a call made after the view exists changes nothing
     * on screen.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to 0, so the no-argument constructor shows the success styling.
     */
    int type;

    public AiAuditingOkDialog() {
    }

    public AiAuditingOkDialog(OnOptionChooseListener onOptionChooseListener,int type) {
       this.onOptionChooseListener = onOptionChooseListener;
       this.type  = type;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (null != window) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Window is 90% of screen width and as tall as its content, centered with a 30dp
                // vertical offset, 0.2 dim and a transparent background.
                layoutParams.width = Math.round((float) getScreenWidth() * 0.9f);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.y = ConvertUtils.dp2px(30f);
                layoutParams.dimAmount = 0.2f;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View rootView = inflater.inflate(R.layout.dialog_ai_auditing_ok, container, false);
        binding = DialogAiAuditingOkBinding.bind(rootView);
        binding.title.setText(getString(R.string.text_ai_auditing));

        // Only exactly 0 counts as success; for example, 1 or -1 both show the failure colour,
        // icon and text.
        if (type == 0){
            binding.title.setTextColor(getContext().getColor(R.color.color_ai_success));
            binding.titleImg.setImageResource(R.drawable.popup_icon_uploading);
            binding.aiText.setText(getString(R.string.text_ai_auditing_ok));
        }else {
            binding.title.setTextColor(getContext().getColor(R.color.color_ai_failed));
            binding.titleImg.setImageResource(R.drawable.popup_icon_lose);
            binding.aiText.setText(getString(R.string.text_ai_auditing_no));
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open and the listener must dismiss it. The
                // view argument, tvConfirm here or cancelButton below, tells the listener which
                // button was tapped.
                if (onOptionChooseListener != null) {
                    onOptionChooseListener.onClick(binding.tvConfirm);
                } else {
                    dismiss();
                }
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOptionChooseListener != null) {
                    onOptionChooseListener.onClick(binding.cancelButton);
                } else {
                    dismiss();
                }
            }
        });
    }

}
