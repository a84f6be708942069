/*
 * Binds the earbuds home layout to three variables (an OTA flag, a firmware version string and a
 * home view model) and to the view model's ANC-mode LiveData. Each setter stores its value, ORs a
 * bit into mDirtyFlags and requests a rebind, and a LiveData change comes in through onFieldChange
 * and sets bit 0x1. executeBindings then takes and clears the flags under the lock and updates
 * only the view groups whose mask overlaps them: 0x12 for the update-hint visibility, 0x19 for the
 * ANC icons and label colours, and 0x14 for the firmware text. Bit 0x10, set by invalidateAll, is
 * in every mask, so a full invalidation refreshes all three groups.
 */
package dhf.lib.home.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.base.ui.ElasticScrollView;
import dhf.lib.home.BR;
import dhf.lib.home.R;
import dhf.lib.home.viewModel.JLearbudsHomeViewModel;

public class FragmentJlearbudsHomeModifyBindingImpl extends FragmentJlearbudsHomeModifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 8 are not listed because
        // mapBindings fills them from the bound views' tags instead of from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_name, 9);
        sViewsWithIds.put(R.id.iv_big_logo, 10);
        sViewsWithIds.put(R.id.fl_battery, 11);
        sViewsWithIds.put(R.id.cl_anc, 12);
        sViewsWithIds.put(R.id.iv_anc_on, 13);
        sViewsWithIds.put(R.id.iv_anc_off, 14);
        sViewsWithIds.put(R.id.iv_anc_trans, 15);
        sViewsWithIds.put(R.id.two_anc_rel, 16);
        sViewsWithIds.put(R.id.tv_anc1, 17);
        sViewsWithIds.put(R.id.tv_anc2, 18);
        sViewsWithIds.put(R.id.rv_function, 19);
        sViewsWithIds.put(R.id.fl_bottom, 20);
    }
    // views
    @NonNull
    private final ElasticScrollView mboundView0;
    /**
     * Label in slot 4; its text colour follows ANC mode 1.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Label in slot 8; its text colour follows ANC mode 2.
     */
    @NonNull
    private final TextView mboundView8;

    /**
     * mapBindings walks the view tree into a 21-slot array, which is one more than the highest
     * slot index, 20, in sViewsWithIds.
     */
    public FragmentJlearbudsHomeModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentJlearbudsHomeModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observed LiveData, ancModeMLD, tracked under local id
        // 0. Each cast depends on the slot index matching the layout, so the order of these
        // arguments must follow the superclass constructor.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[12]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[20]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[16]
            );
        // Bound views lose the tag mapBindings used to find them, so that tag does not stay on the
        // live view.
        this.ivAncOffValue.setTag(null);
        this.ivAncOnValue.setTag(null);
        this.ivAncTransValue.setTag(null);
        this.ivEarbudsUpdateHint.setTag(null);
        this.mboundView0 = (ElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAncOff.setTag(null);
        this.tvFirmwareVersions.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll is called last so
        // that the first executeBindings pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x10 lies in all three
                // masks that executeBindings checks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the invalidate-all bit, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showEarbudsOta == variableId) {
            setShowEarbudsOta((java.lang.Boolean) variable);
        }
        else if (BR.versions == variableId) {
            setVersions((String) variable);
        }
        else if (BR.jlearbudsHomeViewModel == variableId) {
            setJlearbudsHomeViewModel((JLearbudsHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEarbudsOta(@Nullable java.lang.Boolean ShowEarbudsOta) {
        this.mShowEarbudsOta = ShowEarbudsOta;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showEarbudsOta);
        super.requestRebind();
    }
    @Override
    public void setVersions(@Nullable String Versions) {
        this.mVersions = Versions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.versions);
        super.requestRebind();
    }
    @Override
    public void setJlearbudsHomeViewModel(@Nullable JLearbudsHomeViewModel JlearbudsHomeViewModel) {
        this.mJlearbudsHomeViewModel = JlearbudsHomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.jlearbudsHomeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJlearbudsHomeViewModelAncModeMLD((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJlearbudsHomeViewModelAncModeMLD(MutableLiveData<java.lang.Integer> JlearbudsHomeViewModelAncModeMLD, int fieldId) {
        // Only a BR._all notification marks the view model's mode as dirty. Returning true tells
        // the caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showEarbudsOta = mShowEarbudsOta;
        boolean showEarbudsOtaUnboxed = false;
        int ivEarbudsUpdateHintVisibility = 0;
        java.lang.String firmwareVersionversions = mVersions;
        JLearbudsHomeViewModel jlearbudsHomeViewModel = mJlearbudsHomeViewModel;
        MutableLiveData<java.lang.Integer> jlearbudsHomeViewModelAncModeMLD = null;
        Drawable ivAncOnValueDrawable = null;
        int mboundView8TextColor = 0;
        int mboundView4TextColor = 0;
        Drawable ivAncTransValueDrawable = null;
        int tvAncOffTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals0 = false;
        Drawable ivAncOffValueDrawable = null;

        // Example: setShowEarbudsOta(true) sets 0x2, and 0x2 & 0x12 is nonzero, so only this group
        // and its matching apply step run.
        if ((dirtyFlags & 0x12L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showEarbudsOta)
                showEarbudsOtaUnboxed = ViewDataBinding.safeUnbox(showEarbudsOta);
            // The branch bits set below exist only in the local copy and are never written back to
            // mDirtyFlags.
            if((dirtyFlags & 0x12L) != 0) {
                if(showEarbudsOtaUnboxed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read (showEarbudsOta) ? View.VISIBLE : View.GONE
                ivEarbudsUpdateHintVisibility = showEarbudsOtaUnboxed ? View.VISIBLE : View.GONE;
        }
        // Runs when the mode LiveData (0x1), the view model (0x8) or a full invalidation (0x10) is
        // dirty.
        if ((dirtyFlags & 0x19L) != 0) {



                // With a null view model the LiveData stays null, and the registration below then
                // drops any earlier observer.
                if (jlearbudsHomeViewModel != null) {
                    // read jlearbudsHomeViewModel.ancModeMLD
                    jlearbudsHomeViewModelAncModeMLD = jlearbudsHomeViewModel.ancModeMLD;
                }
                // Re-registering on each pass moves the observer to the current view model's
                // LiveData when the view model is replaced.
                updateLiveDataRegistration(0, jlearbudsHomeViewModelAncModeMLD);


                // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLD.getValue()) == 1
                androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals1 = ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLD != null ? jlearbudsHomeViewModelAncModeMLD.getValue() : null) ==  1;
                // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLD.getValue()) == 2
                androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals2 = ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLD != null ? jlearbudsHomeViewModelAncModeMLD.getValue() : null) ==  2;
                // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLD.getValue()) == 0
                androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals0 = ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLD != null ? jlearbudsHomeViewModelAncModeMLD.getValue() : null) ==  0;
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals2) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals0) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLDEquals1) ? @androidx.annotation.DrawableRes dhf.lib.home.R.drawable.home_icon_anc_selected_2 : @androidx.annotation.DrawableRes dhf.lib.home.R.drawable.home_icon_anc_no_selected_2
                ivAncOnValueDrawable = AppCompatResources.getDrawable(ivAncOnValue.getContext(), androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals1 ?  R.drawable.home_icon_anc_selected_2 :  R.drawable.home_icon_anc_no_selected_2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLDEquals1) ? @androidx.annotation.ColorRes dhf.lib.home.R.color.color_app_main : @androidx.annotation.ColorRes dhf.lib.home.R.color.color_text_title_sub1
                mboundView4TextColor = getColorFromResource(mboundView4, androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals1 ?  R.color.color_app_main :  R.color.color_text_title_sub1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLDEquals2) ? @androidx.annotation.ColorRes dhf.lib.home.R.color.color_app_main : @androidx.annotation.ColorRes dhf.lib.home.R.color.color_text_title_sub1
                mboundView8TextColor = getColorFromResource(mboundView8, androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals2 ?  R.color.color_app_main :  R.color.color_text_title_sub1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLDEquals2) ? @androidx.annotation.DrawableRes dhf.lib.home.R.drawable.shome_icon_transparent_no_selected_2 : @androidx.annotation.DrawableRes dhf.lib.home.R.drawable.shome_icon_transparent_selected_2
                ivAncTransValueDrawable = AppCompatResources.getDrawable(ivAncTransValue.getContext(), androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals2 ?  R.drawable.shome_icon_transparent_no_selected_2 :  R.drawable.shome_icon_transparent_selected_2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLDEquals0) ? @androidx.annotation.ColorRes dhf.lib.home.R.color.color_app_main : @androidx.annotation.ColorRes dhf.lib.home.R.color.color_text_title_sub1
                tvAncOffTextColor = getColorFromResource(tvAncOff, androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals0 ?  R.color.color_app_main :  R.color.color_text_title_sub1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLDEquals0) ? @androidx.annotation.DrawableRes dhf.lib.home.R.drawable.home_icon_ordinary_mode_no_selected_2 : @androidx.annotation.DrawableRes dhf.lib.home.R.drawable.home_icon_ordinary_mode_selected_2
                ivAncOffValueDrawable = AppCompatResources.getDrawable(ivAncOffValue.getContext(), androidxDatabindingViewDataBindingSafeUnboxJlearbudsHomeViewModelAncModeMLDEquals0 ?  R.drawable.home_icon_ordinary_mode_no_selected_2 :  R.drawable.home_icon_ordinary_mode_selected_2);
        }
        // The values are computed first and applied in a second step, using the same masks as
        // above.
        if ((dirtyFlags & 0x12L) != 0) {

            this.ivEarbudsUpdateHint.setVisibility(ivEarbudsUpdateHintVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivAncOffValue, ivAncOffValueDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivAncOnValue, ivAncOnValueDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivAncTransValue, ivAncTransValueDrawable);
            this.mboundView4.setTextColor(mboundView4TextColor);
            this.mboundView8.setTextColor(mboundView8TextColor);
            this.tvAncOff.setTextColor(tvAncOffTextColor);
        }
        // Example: setVersions("1.2") sets only 0x4; 0x4 & 0x12 and 0x4 & 0x19 are zero, so only
        // the firmware text is rewritten.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.tvFirmwareVersions, firmwareVersionversions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L) = jlearbudsHomeViewModel.ancModeMLD
        flag 1 (0x2L) = showEarbudsOta
        flag 2 (0x4L) = versions
        flag 3 (0x8L) = jlearbudsHomeViewModel
        flag 4 (0x10L) = invalidate all
        flags 5 - 16 = branches of ancMode == 2, == 1 and == 0
        flags 17 - 18 = branches of showEarbudsOta
    flag mapping end*/
}
