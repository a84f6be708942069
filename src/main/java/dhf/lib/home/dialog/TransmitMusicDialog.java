/*
 * Shows a centered progress popup for a music transfer, with a title, a percentage label, a
 * progress bar and a cancel button. A Builder collects the title, cancelable flag, listener and
 * optional bar sizes, and builder() copies them into a new dialog. Once onCreateView has run, the
 * caller pushes updates through refreshTitle and refreshProgress; before that, both do nothing.
 * Cancel notifies onCancel and then dismisses, and each dismissal reports onDismiss.
 */
package dhf.lib.home.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.home.R;
import dhf.lib.home.databinding.DialogTransmitMusicBinding;

public class TransmitMusicDialog extends BaseDialogFragment {
    private DialogTransmitMusicBinding mBinding;
    private String title;
    private boolean isCancelable;
    private int progWidth;   //进度条宽度
    private int backWidth;   //圆环宽度
    private int startLocation;   //进度起始位置
    private TransmitMusicDialogListener mListener;

    /**
     * Used when the framework recreates the fragment; fields stay at their defaults, so there is
     * no listener and no custom bar sizes.
     */
    public TransmitMusicDialog() {
    }

    /**
     * Copies each Builder value; the bar sizes are applied later only if they are positive.
     */
    public TransmitMusicDialog(Builder builder) {
        this.title = builder.title;
        this.isCancelable = builder.isCancelable;
        this.mListener = builder.listener;
        this.progWidth = builder.progWidth;
        this.backWidth = builder.backWidth;
        this.startLocation = builder.startLocation;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sizes the window to 90% of the screen width, with height wrapping the content and a 0.3
        // dim behind it. For example, 1080 px gives 972.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (null != window) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.width = Math.round(getScreenWidth() * 0.9f);
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.CENTER;
                wlp.dimAmount = 0.3F;
                window.setAttributes(wlp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View contentView = inflater.inflate(R.layout.dialog_transmit_music, container, false);
        mBinding = DataBindingUtil.bind(contentView);
        setCancelable(isCancelable);
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvTitle.setText(title);
        }
        // Each build starts at 0, in both the text and the bar, whatever progress was last pushed.
        mBinding.tvProgress.setText(mBinding.tvProgress.getContext().getString(R.string.percent_format, "0"));
        mBinding.progressBar.setProgress(0);
        // Since the Builder defaults are 0, a zero or negative size leaves the progress bar's own
        // setting in place.
        if (progWidth > 0) {
            mBinding.progressBar.setProgWidth(progWidth);
        }
        if (backWidth > 0) {
            mBinding.progressBar.setBackWidth(backWidth);
        }
        if (startLocation > 0) {
            mBinding.progressBar.setStartLocation(startLocation);
        }
        mBinding.tvCancel.setSelected(true);
        // Without a listener (a copy the system recreated), cancel only closes. With one,
        // onCancel runs first, then dismiss() leads to onDismiss.
        mBinding.tvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        });
        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal runs first, then the listener. This also runs after a cancel click,
        // because dismiss() ends here.
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    /**
     * Does nothing before the view exists, or when the title is null or empty.
     */
    public void refreshTitle(String title) {
        if (mBinding != null) {
            if (!TextUtils.isEmpty(title)) {
                mBinding.tvTitle.setText(title);
            }
        }
    }

    /**
     * Before onCreateView the update is dropped, not stored. The value goes unchanged to both the
     * label and the bar: for example, 45 fills percent_format with "45" and sets the bar to 45.
     */
    public void refreshProgress(int progress) {
        if (mBinding != null) {
            mBinding.tvProgress.setText(mBinding.tvProgress.getContext().getString(R.string.percent_format, String.valueOf(progress)));
            mBinding.progressBar.setProgress(progress);
        }
    }

    /**
     * onCancel fires only from the cancel button; onDismiss fires on every dismissal.
     */
    public interface TransmitMusicDialogListener {

        void onCancel();

        void onDismiss();
    }

    /**
     * Unset fields keep Java defaults: no title, not cancelable, and all sizes 0.
     */
    public static class Builder {
        private String title;
        private boolean isCancelable;
        private int progWidth;   //进度条宽度
        private int backWidth;   //圆环宽度
        private int startLocation;   //进度起始位置
        private TransmitMusicDialogListener listener;

        public Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * This overload sets the cancelable flag, not a listener; the overload below takes the
         * listener.
         */
        public Builder setListener(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setListener(TransmitMusicDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setProgWidth(int progWidth) {
            this.progWidth = progWidth;
            return this;
        }

        public Builder setBackWidth(int backWidth) {
            this.backWidth = backWidth;
            return this;
        }

        public Builder setStartLocation(int startLocation) {
            this.startLocation = startLocation;
            return this;
        }

        /**
         * Each call builds a fresh dialog from the current values.
         */
        public TransmitMusicDialog builder() {
            return new TransmitMusicDialog(this);
        }
    }
}
