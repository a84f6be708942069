/*
 * Shows a full-width bottom menu with four rows. Tapping a row passes its code
 * (POP_CLOSE_TIME_HOUR, POP_CLOSE_TIME_DAY, POP_CLOSE_TIME_NEVER or POP_CANCEL) to the listener
 * set by setOnItemClickListener and then closes the dialog. Back and outside taps are disabled, so
 * within this code a row tap is what closes it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.common.R;

/**
 * description: 悬浮窗切换
 */
public class PopSwitchDialog extends BaseDialogFragment {

    /**
     * May be null; every handler checks it and still dismisses. It is cleared in onDestroy, so the
     * listener is not kept past this dialog's life.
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
                // Takes the full getScreenWidth() with no side margin, anchored to the bottom.
                attributes.width = getScreenWidth();
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                attributes.dimAmount = 0.2f;
                window.setAttributes(attributes);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Back press and outside taps no longer close it; a row tap does.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_pop_switch, container, false);
        TextView tvHour = (TextView) view.findViewById(R.id.tv_hour);
        TextView tvDay = (TextView) view.findViewById(R.id.tv_day);
        TextView tvNever = (TextView) view.findViewById(R.id.tv_never);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        tvHour.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(POP_CLOSE_TIME_HOUR);
            }
            dismiss();
        });
        tvDay.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(POP_CLOSE_TIME_DAY);
            }
            dismiss();
        });
        tvNever.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(POP_CLOSE_TIME_NEVER);
            }
            dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                // Cancel is also reported, as POP_CANCEL, before the dialog closes.
                mListener.onItemClick(POP_CANCEL);
            }
            dismiss();
        });


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener=null;
    }

    /**
     * Codes sent to onItemClick; the listener tells the rows apart only by these values.
     */
    public static final int POP_CLOSE_TIME_HOUR = 1;
    public static final int POP_CLOSE_TIME_DAY = 2;
    public static final int POP_CLOSE_TIME_NEVER = 3;
    public static final int POP_CANCEL = 4;

    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    /**
     * Call before the user taps a row. A later call still works, because each handler reads the
     * field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
