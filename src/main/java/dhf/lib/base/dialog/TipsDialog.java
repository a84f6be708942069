/*
 * Fragment dialog that shows one line of text in a window pinned to the top of the screen. It is
 * 90% of the screen width, its height fits the text, and nothing behind it is dimmed. Showing and
 * dismissing go through BaseDialogFragment, so a caller can reuse one instance without adding it
 * twice.
 */
package dhf.lib.base.dialog;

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

import dhf.lib.base.databinding.DialogTipsBinding;
import dhf.lib.base.fragment.BaseDialogFragment;

/**
 * 描述：顶部提示弹窗（如申请权限时说明权限用途），不遮挡下方界面
 */
public class TipsDialog extends BaseDialogFragment {
    private String tips;

    /**
     * The system needs a no-argument constructor to re-create the fragment. An instance built this
     * way has null tips, which onCreateView handles by dismissing during restore.
     */
    public TipsDialog() {

    }

    /**
     * The text lives only in this field, not in fragment arguments, so it does not survive
     * re-creation.
     */
    public TipsDialog(String tips) {
        this.tips = tips;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-created by the system: the text is gone and the screen that showed it dismisses only
        // the copy it holds, so this one closes; the screen shows a new one on its next request.
        if (savedInstanceState != null) {
            dismiss();
            return null;
        }
        // inflate with attachToRoot false, because the DialogFragment itself places the returned
        // view into the dialog.
        DialogTipsBinding binding = DialogTipsBinding.inflate(inflater, container, false);
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window mWindow = getDialog().getWindow();
            if (mWindow != null) {
                WindowManager.LayoutParams params = mWindow.getAttributes();
                // On a screen 1080 px wide the window is round(1080 × 0.9) = 972 px wide.
                params.width = Math.round(getScreenWidth() * 0.9f);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.TOP;
                // A zero dim amount and the cleared FLAG_DIM_BEHIND together keep the content
                // behind the tip at full brightness.
                params.dimAmount = 0.0f;
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mWindow.setAttributes(params);
                mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        binding.tvTips.setText(tips);
        return binding.getRoot();
    }
}
