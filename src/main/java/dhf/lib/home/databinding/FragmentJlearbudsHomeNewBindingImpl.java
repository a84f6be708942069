/*
 * Binds the earbuds home layout to three variables: a Boolean that shows or hides the update hint,
 * a version string for the firmware text, and a view model whose ancModeMLD LiveData selects the
 * icons and label colours of the three noise-control options. Setters and the LiveData callback
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock, and updates only the views whose inputs are marked. The constructor
 * maps the layout's 19 view slots, passes the named views up to the parent class and calls
 * invalidateAll, so the first pass writes every bound view. mDirtyFlags is the state shared by the
 * setters, the LiveData callback and the binding pass.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentJlearbudsHomeNewBindingImpl extends FragmentJlearbudsHomeNewBinding  {

    /**
     * sIncludes stays null because this layout has no included layouts that need their own
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 9 to 18 to views that have an ID but no binding expression. Slots 0 to 8 are
        // not in this table, so mapBindings fills them from the views' layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_name, 9);
        sViewsWithIds.put(R.id.iv_big_logo, 10);
        sViewsWithIds.put(R.id.fl_battery, 11);
        sViewsWithIds.put(R.id.home_list_horizontal, 12);
        sViewsWithIds.put(R.id.cl_anc, 13);
        sViewsWithIds.put(R.id.iv_anc_on, 14);
        sViewsWithIds.put(R.id.iv_anc_off, 15);
        sViewsWithIds.put(R.id.iv_anc_trans, 16);
        sViewsWithIds.put(R.id.rv_function, 17);
        sViewsWithIds.put(R.id.fl_bottom, 18);
    }
    @NonNull
    private final dhf.lib.base.ui.ElasticScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;

    public FragmentJlearbudsHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total slot count: the root, eight tagged views in slots 1 to 8, and the ten
        // ID-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentJlearbudsHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is ancModeMLD, handled in
        // onFieldChange. Each cast throws ClassCastException if a view's type in the layout no
        // longer matches.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to find each bound view.
        this.ivAncOffValue.setTag(null);
        this.ivAncOnValue.setTag(null);
        this.ivAncTransValue.setTag(null);
        this.ivEarbudsUpdateHint.setTag(null);
        this.mboundView0 = (dhf.lib.base.ui.ElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAncOff.setTag(null);
        this.tvFirmwareVersions.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough, because each mask tested in executeBindings (0x12,
                // 0x19 and 0x14) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any input bit is set and executeBindings has not yet consumed it.
            // No child bindings exist here, so no other binding needs to be asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the typed setter. An id this layout does not declare returns
     * false and changes nothing. A value of the wrong type throws ClassCastException at the cast,
     * while null is passed through to the setter.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showEarbudsOta == variableId) {
            setShowEarbudsOta((java.lang.Boolean) variable);
        }
        else if (BR.versions == variableId) {
            setVersions((java.lang.String) variable);
        }
        else if (BR.jlearbudsHomeViewModel == variableId) {
            setJlearbudsHomeViewModel((dhf.lib.home.viewModel.JLearbudsHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the value, mark its bit under the lock, notify
     * property observers, then schedule a rebind. Views change only when executeBindings runs, not
     * inside the setter.
     */
    public void setShowEarbudsOta(@Nullable java.lang.Boolean ShowEarbudsOta) {
        this.mShowEarbudsOta = ShowEarbudsOta;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showEarbudsOta);
        super.requestRebind();
    }
    public void setVersions(@Nullable java.lang.String Versions) {
        this.mVersions = Versions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.versions);
        super.requestRebind();
    }
    /**
     * Replacing the view model marks 0x8. The next pass then reads ancModeMLD from the new model
     * and moves the LiveData registration to it.
     */
    public void setJlearbudsHomeViewModel(@Nullable dhf.lib.home.viewModel.JLearbudsHomeViewModel JlearbudsHomeViewModel) {
        this.mJlearbudsHomeViewModel = JlearbudsHomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.jlearbudsHomeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ancModeMLD LiveData registered in executeBindings. No other id is
        // observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeJlearbudsHomeViewModelAncModeMLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJlearbudsHomeViewModelAncModeMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> JlearbudsHomeViewModelAncModeMLD, int fieldId) {
        // Only a whole-value change (BR._all) counts. Returning true makes the base class schedule
        // a rebind, with bit 0x1 set for the AncMode views.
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
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showEarbudsOta = mShowEarbudsOta;
        int ivEarbudsUpdateHintVisibleGoneShowEarbudsOta = 0;
        java.lang.String versions = mVersions;
        dhf.lib.home.viewModel.JLearbudsHomeViewModel jlearbudsHomeViewModel = mJlearbudsHomeViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> jlearbudsHomeViewModelAncModeMLD = null;
        int jlearbudsHomeViewModelAncModeMLDValue = 0;
        boolean jlearbudsHomeViewModelAncModeInt1 = false;
        android.graphics.drawable.Drawable jlearbudsHomeViewModelAncModeInt1IvAncOnValueDrawable = null;
        int jlearbudsHomeViewModelAncModeInt1TvAncOffAndroidColorColorTextTitleSub1TvAncOffAndroidColorColorTextTitleSub2 = 0;
        android.graphics.drawable.Drawable jlearbudsHomeViewModelAncModeInt2IvAncTransValueDrawable = null;
        boolean ancModeInt0 = false;
        android.graphics.drawable.Drawable jlearbudsHomeViewModelAncModeInt0IvAncOffValueDrawable = null;
        int jlearbudsHomeViewModelAncModeInt2MboundView8Color = 0;
        int jlearbudsHomeViewModelAncModeInt1TxtAncOnAndroidColorColorTextTitleSub1TxtAncOnAndroidColorColorTextTitleSub2 = 0;
        java.lang.Integer jlearbudsHomeViewModelAncModeMLDGetValue = null;
        boolean jlearbudsHomeViewModelAncModeInt2 = false;
        // 0x12 means showEarbudsOta changed (0x2) or everything was invalidated (0x10).
        if ((dirtyFlags & 0x12L) != 0) {



                // read ShowEarbudsOta
                boolean showEarbudsOtaJavaLangObjectNullShowEarbudsOta = false;
                // safeUnbox turns a null Boolean into false, so an unset showEarbudsOta gives
                // View.GONE and hides the hint.
                showEarbudsOtaJavaLangObjectNullShowEarbudsOta = androidx.databinding.ViewDataBinding.safeUnbox(showEarbudsOta);
            if((dirtyFlags & 0x12L) != 0) {
                if(showEarbudsOtaJavaLangObjectNullShowEarbudsOta) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read ShowEarbudsOta ? View.VISIBLE : View.GONE
                ivEarbudsUpdateHintVisibleGoneShowEarbudsOta = ((showEarbudsOtaJavaLangObjectNullShowEarbudsOta) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x19 means the ancModeMLD value changed (0x1), the view model was replaced (0x8), or
        // everything was invalidated (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                if (jlearbudsHomeViewModel != null) {
                    // read JlearbudsHomeViewModel.ancModeMLD
                    jlearbudsHomeViewModelAncModeMLD = jlearbudsHomeViewModel.ancModeMLD;
                }
                // Points observer slot 0 at the current LiveData and replaces any earlier
                // registration. When there is no view model, null is passed, so a replaced model's
                // LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, jlearbudsHomeViewModelAncModeMLD);


                if (jlearbudsHomeViewModelAncModeMLD != null) {
                    // read JlearbudsHomeViewModel.ancModeMLD.getValue()
                    jlearbudsHomeViewModelAncModeMLDGetValue = jlearbudsHomeViewModelAncModeMLD.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(JlearbudsHomeViewModel.ancModeMLD.getValue())
                jlearbudsHomeViewModelAncModeMLDValue = androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLDGetValue);
                // read JlearbudsHomeViewModel.ancModeMLD.getValue() == 1
                jlearbudsHomeViewModelAncModeInt1 = (jlearbudsHomeViewModelAncModeMLDValue) == (1);
                // read JlearbudsHomeViewModel.ancModeMLD.getValue() == 2
                jlearbudsHomeViewModelAncModeInt2 = (jlearbudsHomeViewModelAncModeMLDValue) == (2);
                // read JlearbudsHomeViewModel.ancModeMLD.getValue() == 0
                ancModeInt0 = (jlearbudsHomeViewModelAncModeMLDValue) == (0);
            if((dirtyFlags & 0x19L) != 0) {
                if(jlearbudsHomeViewModelAncModeInt1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(jlearbudsHomeViewModelAncModeInt2) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(ancModeInt0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read JlearbudsHomeViewModel.ancModeMLD.getValue() == 1 ? @drawable/home_icon_anc_selected : @drawable/home_icon_anc_no_selected
                jlearbudsHomeViewModelAncModeInt1IvAncOnValueDrawable = ((jlearbudsHomeViewModelAncModeInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOnValue.getContext(), R.drawable.home_icon_anc_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOnValue.getContext(), R.drawable.home_icon_anc_no_selected)));
                // read JlearbudsHomeViewModel.ancModeMLD.getValue() == 1 ? @color/color_text_title_sub1 : @color/color_text_title_sub2
                jlearbudsHomeViewModelAncModeInt1TxtAncOnAndroidColorColorTextTitleSub1TxtAncOnAndroidColorColorTextTitleSub2 = ((jlearbudsHomeViewModelAncModeInt1) ? (getColorFromResource(mboundView4, R.color.color_text_title_sub1)) : (getColorFromResource(mboundView4, R.color.color_text_title_sub2)));
                // read JlearbudsHomeViewModel.ancModeMLD.getValue() == 2 ? @drawable/shome_icon_transparent_no_selected : @drawable/shome_icon_transparent_selected
                jlearbudsHomeViewModelAncModeInt2IvAncTransValueDrawable = ((jlearbudsHomeViewModelAncModeInt2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncTransValue.getContext(), R.drawable.shome_icon_transparent_no_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncTransValue.getContext(), R.drawable.shome_icon_transparent_selected)));
                // read JlearbudsHomeViewModel.ancModeMLD.getValue() == 2 ? @color/color_text_title_sub1 : @color/color_text_title_sub2
                jlearbudsHomeViewModelAncModeInt2MboundView8Color = ((jlearbudsHomeViewModelAncModeInt2) ? (getColorFromResource(mboundView8, R.color.color_text_title_sub1)) : (getColorFromResource(mboundView8, R.color.color_text_title_sub2)));
                // read JlearbudsHomeViewModel.ancModeMLD.getValue() == 0 ? @drawable/home_icon_ordinary_mode_no_selected : @drawable/home_icon_ordinary_mode_selected
                jlearbudsHomeViewModelAncModeInt0IvAncOffValueDrawable = ((ancModeInt0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOffValue.getContext(), R.drawable.home_icon_ordinary_mode_no_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOffValue.getContext(), R.drawable.home_icon_ordinary_mode_selected)));
                // read JlearbudsHomeViewModel.ancModeMLD.getValue() == 0 ? @color/color_text_title_sub1 : @color/color_text_title_sub2
                jlearbudsHomeViewModelAncModeInt1TvAncOffAndroidColorColorTextTitleSub1TvAncOffAndroidColorColorTextTitleSub2 = ((ancModeInt0) ? (getColorFromResource(tvAncOff, R.color.color_text_title_sub1)) : (getColorFromResource(tvAncOff, R.color.color_text_title_sub2)));
        }
        // Applies all six AncMode results under the same 0x19 mask that computed them. This way
        // the views are never set from the locals' default null and 0 values.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncOffValue, jlearbudsHomeViewModelAncModeInt0IvAncOffValueDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncOnValue, jlearbudsHomeViewModelAncModeInt1IvAncOnValueDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncTransValue, jlearbudsHomeViewModelAncModeInt2IvAncTransValueDrawable);
            this.mboundView4.setTextColor(jlearbudsHomeViewModelAncModeInt1TxtAncOnAndroidColorColorTextTitleSub1TxtAncOnAndroidColorColorTextTitleSub2);
            this.mboundView8.setTextColor(jlearbudsHomeViewModelAncModeInt2MboundView8Color);
            this.tvAncOff.setTextColor(jlearbudsHomeViewModelAncModeInt1TvAncOffAndroidColorColorTextTitleSub1TvAncOffAndroidColorColorTextTitleSub2);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.ivEarbudsUpdateHint.setVisibility(ivEarbudsUpdateHintVisibleGoneShowEarbudsOta);
        }
        // 0x14 means versions changed (0x4) or everything was invalidated. A null versions string
        // is handed to TextViewBindingAdapter.setText unchanged.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirmwareVersions, versions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jlearbudsHomeViewModel.ancModeMLD
        flag 1 (0x2L): showEarbudsOta
        flag 2 (0x4L): versions
        flag 3 (0x8L): jlearbudsHomeViewModel
        flag 4 (0x10L): null
        flags 5-16 (0x20L-0x10000L): branches of the ancModeMLD == 0 / 1 / 2 conditionals
        flags 17-18 (0x20000L-0x40000L): branches of showEarbudsOta ? View.VISIBLE : View.GONE
    flag mapping end*/
}
