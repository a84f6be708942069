/*
 * Shows a full-screen, non-cancelable dialog with an animated import indicator, or a success image
 * once setSuccess(true) is called. Its single button reports the current success flag and then
 * dismisses. setSuccess stores the flag and redraws through showGif, which writes to tvOk and gif;
 * those are assigned in onCreateView, so the view must exist first. show adds the fragment with
 * showNow.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.GlideUtils;
import dhf.lib.home.R;

public class ImportMediaDialog extends BaseDialogFragment {
    private TextView tvOk;
    private ImageView gif;
    private boolean isSuccess = false;
    private OnDialogClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //此行在Dialog的onCreateView方法中调用
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                wlp.gravity = Gravity.TOP;
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//此行设置为透明背景
            }
        } else {
            // Without a dialog it falls back to the base view and skips the field setup below, so
            // tvOk and gif are never assigned.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.dialog_import_media, container, false);
        gif = view.findViewById(R.id.iv_gif);
        tvOk = view.findViewById(R.id.tv_ok);
        showGif();
        // The listener gets the flag as it is at tap time, then the dialog closes whatever the
        // state.
        tvOk.setOnClickListener(v -> {
            if (listener != null) listener.onDialogClick(isSuccess);
            dismiss();
        });
        // Not cancelable, so a back press or an outside tap does nothing and only the button
        // closes it.
        setCancelable(false);
        return view;
    }


    /**
     * On success the button reads confirm and a still drawable loads; otherwise the button reads
     * cancel and the import GIF plays at 150×150, fitted to the centre, at immediate priority.
     */
    private void showGif() {
        if (isSuccess) {
            tvOk.setText(getString(R.string.confirm));
            GlideUtils.load(getContext(), dhf.lib.home.R.drawable.photo_import_successful, gif);
        } else {
            tvOk.setText(getString(R.string.cancel));
            Glide.with(getContext()).asGif().load(R.drawable.gif_import)
                    .override(150, 150)
                    .priority(Priority.IMMEDIATE) // 优先级
                    .fitCenter()
                    .into(gif);
        }
    }

    public void show(FragmentManager fm) {
        // showNow runs the transaction at once instead of queuing it, using the class's canonical
        // name as the tag.
        showNow(fm, ImportMediaDialog.class.getCanonicalName());

    }

    /**
     * Redraws right away, so it has the same need as showGif for the view to exist.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
        showGif();
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onDialogClick(boolean success);
    }
}
