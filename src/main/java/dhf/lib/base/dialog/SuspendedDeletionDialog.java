/*
 * Shows a small floating pop-up with up to two text buttons, placed above an anchor on screen
 * without dimming the content behind it. The creator passes the anchor's screen position and an
 * extra offset, then chains the setters for texts, icon, visibility and listeners before showing.
 * onCreateView reads all of these values once. Each button with a listener closes the pop-up and
 * then calls that listener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import dhf.lib.base.R;
import dhf.lib.base.fragment.BaseDialogFragment;

/**
 * 描述：悬浮删除弹窗
 */
public class SuspendedDeletionDialog extends BaseDialogFragment {
    private OnLeftButtonClickListener mOnLeftButtonClickListener;
    private OnRightButtonClickListener mOnRightButtonClickListener;
    private TextView btnLeft, btnRight;
    private String leftText, rightText;
    /**
     * -1 means no icon at the start of the left text.
     */
    private int drawId = -1;
    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE and is applied to the left button as is.
     */
    private int leftButtonVisible = View.VISIBLE;

    /**
     * Index 1 is taken as the anchor's top y in screen coordinates. The two-argument constructor
     * is required; it also keeps location and offsetY in the arguments, so a dialog the system
     * re-creates with the no-arg constructor takes them back in onCreate.
     */
    int[] location;
    int offsetY;

    public SuspendedDeletionDialog() {

    }

    public SuspendedDeletionDialog(int[] location, int offsetY) {
        this.location = location;
        this.offsetY = offsetY;
        Bundle args = new Bundle();
        args.putIntArray("location", location);
        args.putInt("offsetY", offsetY);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Only location and offsetY come back from arguments; texts, icon and listeners set
            // through the chained setters are not restored.
            location = requireArguments().getIntArray("location");
            offsetY = requireArguments().getInt("offsetY");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_suspended_delete, container, false);
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window mWindow = getDialog().getWindow();
            if (mWindow != null) {
                mWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // If the lookup below fails, this stays 0 and no status bar height is subtracted.
                int statusBarHeight = 0;
                // 通过反射读取系统状态栏高度
                try {
                    // Reads the platform's internal status_bar_height dimension id through
                    // reflection, then converts it to pixels with this app's resources.
                    Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                    Object object = clazz.newInstance();
                    int statusBarHeightResId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                    statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightResId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.x = 50;
                // Turns the anchor's screen y into an offset from the top that Gravity.TOP uses,
                // then moves the pop-up up by dp_50 and then by offsetY. Example: anchor y 800,
                // status bar 63 px, dp_50 150 px and offsetY 20 give (int)(800 - 63 - 150) - 20 =
                // 567.
                params.y = (int) (location[1] - statusBarHeight - getResources().getDimension(R.dimen.dp_50)) - offsetY;
                params.dimAmount = 0.0f;
                params.gravity = Gravity.TOP;
                // Clearing the dim flag together with dimAmount 0 keeps the screen behind fully
                // visible.
                mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mWindow.setAttributes(params);
                mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        btnLeft = view.findViewById(R.id.left_text);
        btnRight = view.findViewById(R.id.right_text);
        // A button gets text and a handler only if its text was set; otherwise it keeps the
        // layout's text and does nothing on click.
        if (leftText != null) {
            btnLeft.setText(leftText);
            btnLeft.setOnClickListener(v -> {
                // Without a listener the click does nothing, not even close the pop-up.
                if (mOnLeftButtonClickListener != null) {
                    dismiss();
                    mOnLeftButtonClickListener.onLeftButtonClick();
                }
            });
        }
        if (rightText != null) {
            btnRight.setText(rightText);
            btnRight.setOnClickListener(v -> {
                if (mOnRightButtonClickListener != null) {
                    dismiss();
                    mOnRightButtonClickListener.onRightButtonClick();
                }
            });
        }
        if (drawId != -1) {
            btnLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(drawId, 0, 0, 0);
        }
        btnLeft.setVisibility(leftButtonVisible);
        return view;
    }

    /**
     * All setters return this for chaining, and their values are read only in onCreateView, so
     * they need to run before the view is created.
     */
    public SuspendedDeletionDialog setOnLeftButtonClickListener(OnLeftButtonClickListener mOnLeftButtonClickListener) {
        this.mOnLeftButtonClickListener = mOnLeftButtonClickListener;
        return this;
    }

    public SuspendedDeletionDialog setOnRightButtonClickListener(OnRightButtonClickListener mOnRightButtonClickListener) {
        this.mOnRightButtonClickListener = mOnRightButtonClickListener;
        return this;
    }

    public SuspendedDeletionDialog setLeftText(String text) {
        this.leftText = text;
        return this;
    }

    public SuspendedDeletionDialog setRightText(String text) {
        this.rightText = text;
        return this;
    }

    public SuspendedDeletionDialog setDraw(int drawId) {
        this.drawId = drawId;
        return this;
    }

    public SuspendedDeletionDialog setLeftButtonVisible(int leftButtonVisible) {
        this.leftButtonVisible = leftButtonVisible;
        return this;

    }

    public interface OnLeftButtonClickListener {
        void onLeftButtonClick();
    }

    public interface OnRightButtonClickListener {
        void onRightButtonClick();
    }
}
