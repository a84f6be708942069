/*
 * A centred two-button dialog fragment, with a title and body text, configured through chained
 * setters before it is shown. The setters only store values in fields; onCreateView reads them
 * once to size the window and fill the inflated layout. Calling a setter after the view exists
 * therefore changes nothing on screen until the view is created again. A tap on either button
 * dismisses the dialog and then calls that button's listener, but only if one is set. onDismiss
 * forwards every dismissal to the optional dismiss listener.
 */
package dhf.lib.base.base;

import android.content.DialogInterface;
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

import dhf.lib.base.R;
import dhf.lib.base.fragment.BaseDialogFragment;

public class TitleContentTwoButtonDialog extends BaseDialogFragment {
    private OnDismissListener mOnDismissListener;
    private OnLeftButtonClickListener mOnLeftButtonClickListener;
    private OnRightButtonClickListener mOnRightButtonClickListener;
    /**
     * These stay null until onCreateView inflates the layout; no setter touches them directly.
     */
    private TextView tvTitle, tvContent, btnLeft, btnRight;
    // 标题
    private String titleText;
    // 内容
    private String contentText;
    // 左边按钮显示文本
    private String leftText;
    // 右边按钮显示文本
    private String rightText;
    //左侧按钮是否可见
    private int leftButtonVisible = View.VISIBLE;
    //内容是否可见
    private int contentVisible = View.VISIBLE;
    /**
     * Passed to TextView.setTextSize(float), which treats the number as scaled sp units. It is
     * applied only when a title text was set.
     */
    private int titleTextSize = 15;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window can only be styled when the fragment is shown as a dialog; with no dialog
        // this block is skipped and only the layout is built.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                // The dialog takes 90% of the getScreenWidth() result, rounded; for example, 1080
                // px gives 972 px. The height follows the content.
                lp.width = Math.round(getScreenWidth() * 0.9f);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                // A dim of 0.2 darkens the screen behind the dialog lightly; 0 would not dim it at
                // all and 1 would black it out.
                lp.dimAmount = 0.2f;
                window.setAttributes(lp);
                // 设置背景透明：默认为白色背景
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_title_content_two_button, container, false);

        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        btnLeft = view.findViewById(R.id.btn_left);
        btnRight = view.findViewById(R.id.btn_right);

        // A null field leaves the layout's own text in place rather than blanking the view.
        if (titleText != null) {
            tvTitle.setText(titleText);
            tvTitle.setTextSize(titleTextSize);
        }
        if (contentText != null) {
            tvContent.setText(contentText);
        }
        if (leftText != null) {
            btnLeft.setText(leftText);
        }
        if (rightText != null) {
            btnRight.setText(rightText);
        }

        // With no listener set, a tap does nothing and the dialog stays open.
        if (btnLeft != null) {
            btnLeft.setOnClickListener(v -> {
                if (mOnLeftButtonClickListener != null) {
                    // Dismissing first means onDismiss, and with it mOnDismissListener, is also
                    // triggered by a button tap, in addition to the click callback.
                    dismiss();
                    mOnLeftButtonClickListener.onLeftButtonClick();
                }
            });
        }

        if (btnRight != null) {
            btnRight.setOnClickListener(v -> {
                if (mOnRightButtonClickListener != null) {
                    dismiss();
                    mOnRightButtonClickListener.onRightButtonClick();
                }
            });
        }
        // The value is expected to be a View visibility constant: VISIBLE, INVISIBLE or GONE.
        if (btnLeft != null) {
            btnLeft.setVisibility(leftButtonVisible);
        }
        if (tvContent != null) {
            tvContent.setVisibility(contentVisible);
        }
        return view;
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base class handles its own dismissal first, and then the optional callback runs.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    /**
     * Each setter returns this so calls can be chained before show().
     */
    public TitleContentTwoButtonDialog setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public TitleContentTwoButtonDialog setOnLeftButtonClickListener(OnLeftButtonClickListener onLeftButtonClickListener) {
        mOnLeftButtonClickListener = onLeftButtonClickListener;
        return this;
    }

    public TitleContentTwoButtonDialog setOnRightButtonClickListener(OnRightButtonClickListener onRightButtonClickListener) {
        mOnRightButtonClickListener = onRightButtonClickListener;
        return this;
    }

    public TitleContentTwoButtonDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }
    public TitleContentTwoButtonDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public TitleContentTwoButtonDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public TitleContentTwoButtonDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }
    public TitleContentTwoButtonDialog setLeftButtonVisible(int leftButtonVisible) {
        this.leftButtonVisible = leftButtonVisible;
        return this;
    }
    /**
     * Despite its name, this controls the visibility of the content text view, not a button.
     */
    public TitleContentTwoButtonDialog setContentButtonVisible(int contentVisible) {
        this.contentVisible = contentVisible;
        return this;
    }

    public TitleContentTwoButtonDialog setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnLeftButtonClickListener {
        void onLeftButtonClick();
    }
    public interface OnRightButtonClickListener {
        void onRightButtonClick();
    }
}
