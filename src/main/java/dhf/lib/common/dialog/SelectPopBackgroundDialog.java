/*
 * Shows a bottom dialog with four choices (image, GIF, video, clear) and a close icon. A choice
 * passes its code to the listener set by setOnItemClickListener and leaves the dialog open. Back
 * and outside taps are disabled, so within this code the close icon is what dismisses it.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.common.R;

/**
 * description: 选择悬浮窗背景
 */
public class SelectPopBackgroundDialog extends BaseDialogFragment {

    /**
     * Read on each tap without a null check, so it must be set before the view is shown; onDestroy
     * clears it.
     */
    private OnItemClickListener mListener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // 90% of getScreenWidth() wide and raised ConvertUtils.dp2px(30) from the bottom
                // edge; on a 1080 px screen the width is 972 px.
                attributes.width = Math.round(getScreenWidth() * 0.9f);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                attributes.y = ConvertUtils.dp2px(30);
                attributes.dimAmount = 0.4f;
                window.setAttributes(attributes);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_pop_background, container, false);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvImg = (TextView) view.findViewById(R.id.tv_img);
        TextView tvGif = (TextView) view.findViewById(R.id.tv_gif);
        TextView tvVideo = (TextView) view.findViewById(R.id.tv_video);
        TextView tvClear = (TextView) view.findViewById(R.id.tv_clear);
        // The only control here that closes the dialog.
        ivClose.setOnClickListener(v -> dismiss());

        // Choices report but do not dismiss; the host closes the dialog if needed.
        tvImg.setOnClickListener(v -> mListener.onItemClick(POP_TYPE_IMG));
        tvGif.setOnClickListener(v -> mListener.onItemClick(POP_TYPE_GIF));
        tvVideo.setOnClickListener(v -> mListener.onItemClick(POP_TYPE_VIDEO));
        tvClear.setOnClickListener(v -> mListener.onItemClick(POP_CLEAR));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
    }

    /**
     * Codes passed to onItemClick, one per choice row.
     */
    public static final int POP_TYPE_IMG = 1;
    public static final int POP_TYPE_GIF = 2;
    public static final int POP_TYPE_VIDEO = 3;
    public static final int POP_CLEAR = 4;

    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    /**
     * Must be called before the user taps a choice.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
