/*
 * Builds a bottom-anchored photo picker from a Builder and reports each tapped row to one
 * OnItemClickListener as an integer action code. The Builder collects a title, a cancelable flag,
 * two visibility switches and the listener. Its builder() method passes itself to the constructor,
 * which copies those values into final fields. onCreateView reads the fields to size the window,
 * fill and reveal views, and wire four click handlers. show and onDismiss share the isShow flag,
 * so a second show call is ignored until the dialog has been dismissed.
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
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.ConvertUtils;
import dhf.lib.home.R;
import dhf.lib.home.databinding.DialogPhotoChoiceBinding;

public class PhotoChoiceDialog extends BaseDialogFragment {

    /**
     * Action codes passed to onItemClick.
     */
    public static final int PHOTO_TAKE = 1;
    public static final int PHOTO_ALBUM = 2;
    public static final int PHOTO_CLEAR = 3;
    public static final int DIALOG_CANCEL = 4;

    private DialogPhotoChoiceBinding mBinding;

    private final String title;
    private final boolean isCancelable;
    private final boolean isEnableTitleOption;
    private final boolean isEnableExtraOption;
    private final OnItemClickListener listener;
    /**
     * True from the moment show() commits its transaction until onDismiss runs, so repeated show()
     * calls cannot add this fragment again.
     */
    private boolean isShow;

    public PhotoChoiceDialog(Builder builder) {
        this.title = builder.title;
        this.isCancelable = builder.isCancelable;
        this.isEnableTitleOption = builder.isEnableTitleOption;
        this.isEnableExtraOption = builder.isEnableExtraOption;
        this.listener = builder.listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                // The window takes 90% of the screen width, e.g. a 1080 px wide screen gives
                // Math.round(972.0f) = 972 px.
                params.width = Math.round(getScreenWidth() * 0.9f);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                // With BOTTOM gravity, y lifts the window this far above the bottom edge instead
                // of letting it touch it.
                params.y = ConvertUtils.dp2px(5);
                params.dimAmount = 0.4f;
                window.setAttributes(params);
                // The transparent background replaces the window's default background, so only the
                // inflated layout is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mBinding = DataBindingUtil.bind(inflater.inflate(R.layout.dialog_photo_choice, container, false));
        setCancelable(isCancelable);
        // The title text is set whenever it is non-empty, independent of isEnableTitleOption. The
        // flags below only switch views to VISIBLE and never hide them, so a false flag leaves the
        // visibility the layout declares.
        if (title != null && !TextUtils.isEmpty(title)) {
            mBinding.tvPhotoChoiceTitle.setText(title);
        }
        if (isEnableTitleOption) {
            mBinding.tvPhotoChoiceTitle.setVisibility(View.VISIBLE);
            mBinding.ivCancel.setVisibility(View.VISIBLE);
        }
        if (isEnableExtraOption) {
            mBinding.tvClearCurrentEffect.setVisibility(View.VISIBLE);
        }
        // Each handler only forwards its code and checks for a missing listener. None of them
        // dismisses the dialog, so closing it after a choice is up to the listener.
        mBinding.tvTakePhoto.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(PHOTO_TAKE);
            }
        });
        mBinding.tvSelectFromTheAlbum.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(PHOTO_ALBUM);
            }
        });
        mBinding.tvClearCurrentEffect.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(PHOTO_CLEAR);
            }
        });
        mBinding.ivCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(DIALOG_CANCEL);
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public boolean isShow() {
        return isShow;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A call while already shown is ignored, so a double tap cannot add two dialogs.
        if (isShow) {
            return;
        }
        isShow = true;
        // The instance's hashCode is appended so that two dialogs shown with the same tag get
        // different tags, e.g. "photo" plus 12345 gives "photo12345". A fragment already
        // registered under that tag is shown instead of being added a second time.
        tag += hashCode();
        Fragment fragment = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            transaction.add(this, tag);
        }
        // commitAllowingStateLoss lets show() run after the host's state was saved, at the cost
        // that this transaction may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // isShow is cleared before super.onDismiss so that a later show() on this same instance
        // works again.
        isShow = false;
        super.onDismiss(dialog);
    }

    public static class Builder {
        private String title;
        private boolean isCancelable;
        private boolean isEnableTitleOption;
        private boolean isEnableExtraOption;
        private OnItemClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            this.isCancelable = cancelable;
            return this;
        }

        public Builder isEnableTitleOption(boolean enableTitleOption) {
            this.isEnableTitleOption = enableTitleOption;
            return this;
        }

        public Builder isEnableExtraOption(boolean enableExtraOption) {
            this.isEnableExtraOption = enableExtraOption;
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call creates a separate dialog with its own isShow flag, so the same Builder can
         * produce several independent dialogs.
         */
        public PhotoChoiceDialog builder() {
            return new PhotoChoiceDialog(this);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int action);
    }
}
