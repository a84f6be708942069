/*
 * Shows a centered trial prompt and reports a tap on its confirm button to the callback given in
 * the constructor, then closes itself. onCreateView sizes and styles the window and creates the
 * binding. onActivityCreated runs after that and wires the confirm button through the binding.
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
import dhf.lib.common.databinding.DialogNoiseTrialBinding;

public class NoiseVipTrialListeningDialog extends BaseDialogFragment {

    private DialogNoiseTrialBinding binding;


    private int current = 1;


    /**
     * Receives onSelected when confirm is tapped. It is called without a null check, so the
     * constructor argument must not be null.
     */
    private OnDateSelected onDateSelected;

    public NoiseVipTrialListeningDialog(OnDateSelected onDateSelected) {

        this.onDateSelected = onDateSelected;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // A window feature has to be requested before the dialog's content is set, which is
            // why this runs here, before the view is returned.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // 90% of getScreenWidth(), rounded; on a 1080 px screen that is 972 px.
                attributes.width = Math.round(getScreenWidth() * 0.9f);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                // With CENTER gravity, y shifts the window that many pixels away from the middle.
                attributes.y = ConvertUtils.dp2px(30);
                attributes.dimAmount = 0.2f;
                window.setAttributes(attributes);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View root = inflater.inflate(R.layout.dialog_noise_trial, container, false);
        binding = DialogNoiseTrialBinding.bind(root);


        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), while the dialog is still attached.
                onDateSelected.onSelected();

                dismiss();
            }
        });

    }

    public interface OnDateSelected {
        void onSelected();
    }
}
