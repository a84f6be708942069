/*
 * Binds the screen-protection layout to two countdown strings and a circle flag. Each of those
 * three setters stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits under the instance lock and updates only the
 * views tied to the bits it found. The circle flag shows one group of views and hides the opposite
 * group. Each countdown string becomes its text view's text and hides that view when the string is
 * null or empty. The view model variable is stored but drives no view here.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.ScreenProtectionViewModel;

public class FragmentScreenProtectionBindingImpl extends FragmentScreenProtectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_topbar, 9);
        sViewsWithIds.put(R.id.cl_screen_protection, 10);
        sViewsWithIds.put(R.id.cl_custom, 11);
        sViewsWithIds.put(R.id.tv_custom, 12);
        sViewsWithIds.put(R.id.cv_current_choice, 13);
        sViewsWithIds.put(R.id.rl_cropping, 14);
        sViewsWithIds.put(R.id.pb_progress, 15);
        sViewsWithIds.put(R.id.view_interval, 16);
        sViewsWithIds.put(R.id.cv_choice, 17);
        sViewsWithIds.put(R.id.iv_choice, 18);
        sViewsWithIds.put(R.id.cv_click_circle, 19);
        sViewsWithIds.put(R.id.cl_local, 20);
        sViewsWithIds.put(R.id.tv_local, 21);
        sViewsWithIds.put(R.id.rl_local, 22);
        sViewsWithIds.put(R.id.cl_choice, 23);
        sViewsWithIds.put(R.id.tv_choice, 24);
        sViewsWithIds.put(R.id.rl_choice, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    public FragmentScreenProtectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the length of the bindings array, one slot for each index 0 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentScreenProtectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false. Slot 9 is wrapped through ViewTopbarBinding.bind
        // only when that view was found, otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (dhf.lib.base.ui.CircleImageView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (dhf.lib.base.ui.CircleImageView) bindings[5]
            , (dhf.lib.base.ui.RoundCornerCacheImgView) bindings[1]
            , (dhf.lib.base.ui.CircleImageView) bindings[2]
            , (bindings[9] != null) ? dhf.lib.home.databinding.ViewTopbarBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            );
        // Clears the layout tags these bound views carried while their slots were being looked up.
        this.clClick.setTag(null);
        this.ivCurrentChoice.setTag(null);
        this.ivCurrentChoiceCircle.setTag(null);
        this.ivScreenProtection.setTag(null);
        this.ivScreenProtectionCircle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCurrentChoiceCountdown.setTag(null);
        this.tvScreenProtectionCountdown.setTag(null);
        // Tags the root with this binding so the data binding library can find the binding from
        // the view.
        setRootTag(root);
        // Marks every view as needing a first refresh and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit that no setter uses. Every mask in executeBindings includes it:
                // for example 0x10 & 0x11 = 0x10, which is nonzero. So a full invalidation
                // refreshes all three view groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at all ones, so this also reports pending work before any bind has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.screenProtectionCountdown == variableId) {
            setScreenProtectionCountdown((String) variable);
        }
        else if (BR.currentChoiceCountdown == variableId) {
            setCurrentChoiceCountdown((String) variable);
        }
        else if (BR.isCircle == variableId) {
            setIsCircle((Boolean) variable);
        }
        else if (BR.screenProtection == variableId) {
            setScreenProtection((ScreenProtectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScreenProtectionCountdown(@Nullable String ScreenProtectionCountdown) {
        this.mScreenProtectionCountdown = ScreenProtectionCountdown;
        synchronized(this) {
            // Bit layout: 0x1 is the screen-protection countdown, 0x2 is the current-choice
            // countdown, 0x4 is the circle flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.screenProtectionCountdown);
        super.requestRebind();
    }
    public void setCurrentChoiceCountdown(@Nullable String CurrentChoiceCountdown) {
        this.mCurrentChoiceCountdown = CurrentChoiceCountdown;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentChoiceCountdown);
        super.requestRebind();
    }
    public void setIsCircle(@Nullable Boolean isCircle) {
        this.mIsCircle = isCircle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCircle);
        super.requestRebind();
    }
    public void setScreenProtection(@Nullable ScreenProtectionViewModel ScreenProtection) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads this field.
        this.mScreenProtection = ScreenProtection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setter running during this pass then
        // sets a fresh bit and schedules another pass, and its update is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String screenProtectionCountdown = mScreenProtectionCountdown;
        java.lang.String currentChoiceCountdown = mCurrentChoiceCountdown;
        java.lang.Boolean isCircle = mIsCircle;
        boolean screenProtectionCountdownEmpty = false;
        boolean currentChoiceCountdownEmpty = false;
        int tvCurrentChoiceCountdownAndroidViewViewGONETvCurrentChoiceCountdownAndroidViewViewVISIBLE = 0;
        int isCircleViewVISIBLEViewGONE = 0;
        boolean isCircleValue = false;
        int tvScreenProtectionCountdownAndroidViewViewGONETvScreenProtectionCountdownAndroidViewViewVISIBLE = 0;
        int isCircleViewGONEViewVISIBLE = 0;

        // Example: setScreenProtectionCountdown("") leaves 0x1; 0x1 & 0x11 is nonzero and
        // isEmpty("") is true, so the text view becomes GONE. A null string gives the same result.
        if ((dirtyFlags & 0x11L) != 0) {
                // read TextUtils.isEmpty(screenProtectionCountdown)
                screenProtectionCountdownEmpty = android.text.TextUtils.isEmpty(screenProtectionCountdown);
                if((dirtyFlags & 0x11L) != 0) {
                    if(screenProtectionCountdownEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read TextUtils.isEmpty(screenProtectionCountdown) ? View.GONE : View.VISIBLE
                tvScreenProtectionCountdownAndroidViewViewGONETvScreenProtectionCountdownAndroidViewViewVISIBLE = ((screenProtectionCountdownEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // read TextUtils.isEmpty(currentChoiceCountdown)
                currentChoiceCountdownEmpty = android.text.TextUtils.isEmpty(currentChoiceCountdown);
                if((dirtyFlags & 0x12L) != 0) {
                    if(currentChoiceCountdownEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read TextUtils.isEmpty(currentChoiceCountdown) ? View.GONE : View.VISIBLE
                tvCurrentChoiceCountdownAndroidViewViewGONETvCurrentChoiceCountdownAndroidViewViewVISIBLE = ((currentChoiceCountdownEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null Boolean into false, so an unset flag behaves like false: the
        // circle views are hidden and the plain ones are shown.
        if ((dirtyFlags & 0x14L) != 0) {
                // read isCircle == null ? false : isCircle
                isCircleValue = androidx.databinding.ViewDataBinding.safeUnbox(isCircle);
                // read (isCircle == null ? false : isCircle) ? View.GONE : View.VISIBLE
                isCircleViewGONEViewVISIBLE = ((isCircleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (isCircle == null ? false : isCircle) ? View.VISIBLE : View.GONE
                isCircleViewVISIBLEViewGONE = ((isCircleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x14L) != 0) {
                    if(isCircleValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
        }

        // With isCircle true, clClick, ivCurrentChoice and ivScreenProtection are GONE, while both
        // circle image views and mboundView8 are VISIBLE. With false, each of these views takes
        // the opposite state.
        if ((dirtyFlags & 0x14L) != 0) {
            this.clClick.setVisibility(isCircleViewGONEViewVISIBLE);
            this.ivCurrentChoice.setVisibility(isCircleViewGONEViewVISIBLE);
            this.ivCurrentChoiceCircle.setVisibility(isCircleViewVISIBLEViewGONE);
            this.ivScreenProtection.setVisibility(isCircleViewGONEViewVISIBLE);
            this.ivScreenProtectionCircle.setVisibility(isCircleViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(isCircleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Text is applied before visibility, so the view already holds the new text when it is
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentChoiceCountdown, currentChoiceCountdown);
            this.tvCurrentChoiceCountdown.setVisibility(tvCurrentChoiceCountdownAndroidViewViewGONETvCurrentChoiceCountdownAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScreenProtectionCountdown, screenProtectionCountdown);
            this.tvScreenProtectionCountdown.setVisibility(tvScreenProtectionCountdownAndroidViewViewGONETvScreenProtectionCountdownAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
