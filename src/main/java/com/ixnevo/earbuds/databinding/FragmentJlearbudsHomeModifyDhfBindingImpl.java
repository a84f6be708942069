/*
 * Keeps the views of a home-screen layout in step with three bound inputs. The inputs are a
 * Boolean that shows or hides an update hint, a version string, and a view model whose ancModeMLD
 * LiveData holds an integer mode. Each setter, and the LiveData observer, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and touches only the views whose inputs changed. The mode value picks the drawable
 * of three image views and the text colour of three labels.
 */
package com.ixnevo.earbuds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;

public class FragmentJlearbudsHomeModifyDhfBindingImpl extends FragmentJlearbudsHomeModifyDhfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 9 to 26 of the bindings array. Slot 0 is the root and slots 1 to
        // 8 are the tagged views cleared in the constructor, which gives the 27 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_name, 9);
        sViewsWithIds.put(R.id.iv_big_logo, 10);
        sViewsWithIds.put(R.id.fl_battery, 11);
        sViewsWithIds.put(R.id.mode_title, 12);
        sViewsWithIds.put(R.id.mode_icon, 13);
        sViewsWithIds.put(R.id.mode_game_icon, 14);
        sViewsWithIds.put(R.id.mode_music_icon, 15);
        sViewsWithIds.put(R.id.mode_game_tv, 16);
        sViewsWithIds.put(R.id.mode_music_tv, 17);
        sViewsWithIds.put(R.id.music_switch_sb, 18);
        sViewsWithIds.put(R.id.music_mode_rel, 19);
        sViewsWithIds.put(R.id.key_set_rel, 20);
        sViewsWithIds.put(R.id.cl_anc, 21);
        sViewsWithIds.put(R.id.iv_anc_on, 22);
        sViewsWithIds.put(R.id.iv_anc_off, 23);
        sViewsWithIds.put(R.id.iv_anc_trans, 24);
        sViewsWithIds.put(R.id.rv_function, 25);
        sViewsWithIds.put(R.id.fl_bottom, 26);
    }
    // views
    @NonNull
    private final dhf.lib.base.ui.ElasticScrollView mboundView0;
    /**
     * mboundView4 and mboundView8 are labels with no id; their text colour follows mode values 1
     * and 2 respectively, and only this class holds them.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the view tree under root once and fills a 27-entry array by tag and by id,
     * which the private constructor then casts slot by slot.
     */
    public FragmentJlearbudsHomeModifyDhfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentJlearbudsHomeModifyDhfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: only ancModeMLD, registered at local id 0. Each
        // cast must match the view type in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (dhf.lib.base.ui.SwitchButton) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked these views for binding, now that they are held in fields.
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
        // Links the root view to this binding so the binding can be looked up from it later.
        setRootTag(root);
        // Schedules the first full pass, since no setter has run yet.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x10. Every mask in executeBindings (0x12, 0x19, 0x14)
     * contains 0x10, so the next pass refreshes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains; no included layouts exist to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids 69, 81 and 39 come from the binding's id table. Any other id returns false so
     * the caller knows it was not taken, and a value of the wrong type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69: showEarbudsOta, 81: versions, 39: jlearbudsHomeViewModel
        if (69 == variableId) {
            setShowEarbudsOta((java.lang.Boolean) variable);
        }
        else if (81 == variableId) {
            setVersions((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setJlearbudsHomeViewModel((dhf.lib.home.viewModel.JLearbudsHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value and marks bit 0x2; the view changes only when executeBindings runs. A null
     * value unboxes to false, so the hint becomes GONE.
     */
    @Override
    public void setShowEarbudsOta(@Nullable java.lang.Boolean ShowEarbudsOta) {
        this.mShowEarbudsOta = ShowEarbudsOta;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setVersions(@Nullable java.lang.String Versions) {
        this.mVersions = Versions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Marking bit 0x8 makes the next pass read ancModeMLD from the new model and move the LiveData
     * registration to it, dropping the old model's observer.
     */
    @Override
    public void setJlearbudsHomeViewModel(@Nullable dhf.lib.home.viewModel.JLearbudsHomeViewModel JlearbudsHomeViewModel) {
        this.mJlearbudsHomeViewModel = JlearbudsHomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Called when an observed object at a local id changes; only local id 0, the ancModeMLD
     * LiveData, exists here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJlearbudsHomeViewModelAncModeMLD((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value itself changed; setting bit 0x1 and returning true asks
     * for a rebind.
     */
    private boolean onChangeJlearbudsHomeViewModelAncModeMLD(androidx.lifecycle.MutableLiveData<java.lang.Integer> JlearbudsHomeViewModelAncModeMLD, int fieldId) {
        if (fieldId == 0) {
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
        // Snapshot and clear under the lock, so a change made while this pass runs sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showEarbudsOta = mShowEarbudsOta;
        java.lang.String versions = mVersions;
        dhf.lib.home.viewModel.JLearbudsHomeViewModel jlearbudsHomeViewModel = mJlearbudsHomeViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> jlearbudsHomeViewModelAncModeMLD = null;
        java.lang.Integer jlearbudsHomeViewModelAncModeMLDGetValue = null;
        int safeUnboxJlearbudsHomeViewModelAncModeMLDGetValue = 0;
        int showEarbudsOtaViewVISIBLEViewGONE = 0;
        boolean jlearbudsHomeViewModelAncModeMLDGetValueInt1 = false;
        boolean jlearbudsHomeViewModelAncModeMLDGetValueInt2 = false;
        boolean jlearbudsHomeViewModelAncModeMLDGetValueInt0 = false;
        android.graphics.drawable.Drawable androidxAppcompatContent = null;
        android.graphics.drawable.Drawable androidxAppcompatContent1 = null;
        android.graphics.drawable.Drawable androidxAppcompatContent2 = null;
        int mboundView8AndroidColorColorTextTitleSub1 = 0;
        int mboundView4AndroidColorColorTextTitleSub1 = 0;
        int tvAncOffAndroidColorColorTextTitleSub1 = 0;

        // 0x12 is bit 0x2 (showEarbudsOta) or 0x10 (full refresh). For example, Boolean.TRUE gives
        // VISIBLE, while FALSE or null gives GONE.
        if ((dirtyFlags & 0x12L) != 0) {
            // read showEarbudsOta
            showEarbudsOtaViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showEarbudsOta)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x12L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(showEarbudsOta)) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // 0x19 is bit 0x1 (LiveData value), 0x8 (new view model) or 0x10 (full refresh). By
        // contrast, setVersions alone sets 0x4, which fails 0x12 and 0x19 but passes 0x14, so only
        // the firmware text is updated.
        if ((dirtyFlags & 0x19L) != 0) {
            // read jlearbudsHomeViewModel.ancModeMLD
            if (jlearbudsHomeViewModel != null) {
                jlearbudsHomeViewModelAncModeMLD = jlearbudsHomeViewModel.ancModeMLD;
            }
            // Runs even when the LiveData is null, so a registration left from an earlier view
            // model is replaced rather than kept.
            updateLiveDataRegistration(0, jlearbudsHomeViewModelAncModeMLD);

            // read jlearbudsHomeViewModel.ancModeMLD.getValue()
            if (jlearbudsHomeViewModelAncModeMLD != null) {
                jlearbudsHomeViewModelAncModeMLDGetValue = jlearbudsHomeViewModelAncModeMLD.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModel.ancModeMLD.getValue())
            safeUnboxJlearbudsHomeViewModelAncModeMLDGetValue = androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModelAncModeMLDGetValue);
            // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModel.ancModeMLD.getValue()) == 1
            jlearbudsHomeViewModelAncModeMLDGetValueInt1 = (safeUnboxJlearbudsHomeViewModelAncModeMLDGetValue) == (1);
            // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModel.ancModeMLD.getValue()) == 2
            jlearbudsHomeViewModelAncModeMLDGetValueInt2 = (safeUnboxJlearbudsHomeViewModelAncModeMLDGetValue) == (2);
            // read androidx.databinding.ViewDataBinding.safeUnbox(jlearbudsHomeViewModel.ancModeMLD.getValue()) == 0
            jlearbudsHomeViewModelAncModeMLDGetValueInt0 = (safeUnboxJlearbudsHomeViewModelAncModeMLDGetValue) == (0);
            if((dirtyFlags & 0x19L) != 0) {
                if(jlearbudsHomeViewModelAncModeMLDGetValueInt1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(jlearbudsHomeViewModelAncModeMLDGetValueInt2) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(jlearbudsHomeViewModelAncModeMLDGetValueInt0) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }

            // read ancMode == 1 ? home_icon_anc_selected_2 : home_icon_anc_no_selected_2
            androidxAppcompatContent2 = (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOnValue.getContext(), jlearbudsHomeViewModelAncModeMLDGetValueInt1 ? R.drawable.home_icon_anc_selected_2 : R.drawable.home_icon_anc_no_selected_2));
            // read ancMode == 1 ? color_app_main : color_text_title_sub1
            mboundView4AndroidColorColorTextTitleSub1 = ((jlearbudsHomeViewModelAncModeMLDGetValueInt1) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, R.color.color_app_main)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, R.color.color_text_title_sub1)));
            // read ancMode == 2 ? shome_icon_transparent_no_selected_2 : shome_icon_transparent_selected_2
            androidxAppcompatContent = (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncTransValue.getContext(), jlearbudsHomeViewModelAncModeMLDGetValueInt2 ? R.drawable.shome_icon_transparent_no_selected_2 : R.drawable.shome_icon_transparent_selected_2));
            // read ancMode == 2 ? color_app_main : color_text_title_sub1
            mboundView8AndroidColorColorTextTitleSub1 = ((jlearbudsHomeViewModelAncModeMLDGetValueInt2) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView8, R.color.color_app_main)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView8, R.color.color_text_title_sub1)));
            // read ancMode == 0 ? color_app_main : color_text_title_sub1
            tvAncOffAndroidColorColorTextTitleSub1 = ((jlearbudsHomeViewModelAncModeMLDGetValueInt0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvAncOff, R.color.color_app_main)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvAncOff, R.color.color_text_title_sub1)));
            // read ancMode == 0 ? home_icon_ordinary_mode_no_selected_2 : home_icon_ordinary_mode_selected_2
            androidxAppcompatContent1 = (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAncOffValue.getContext(), jlearbudsHomeViewModelAncModeMLDGetValueInt0 ? R.drawable.home_icon_ordinary_mode_no_selected_2 : R.drawable.home_icon_ordinary_mode_selected_2));
        }

        // Applies the drawables and colours computed above only when the same 0x19 mask held, so
        // stale locals of null or 0 are never written.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncOffValue, androidxAppcompatContent1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncOnValue, androidxAppcompatContent2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAncTransValue, androidxAppcompatContent);
            this.mboundView4.setTextColor(mboundView4AndroidColorColorTextTitleSub1);
            this.mboundView8.setTextColor(mboundView8AndroidColorColorTextTitleSub1);
            this.tvAncOff.setTextColor(tvAncOffAndroidColorColorTextTitleSub1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.ivEarbudsUpdateHint.setVisibility(showEarbudsOtaViewVISIBLEViewGONE);
        }
        // 0x14 is bit 0x4 (versions) or 0x10 (full refresh); a null string is passed straight to
        // the adapter.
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
    flag mapping end*/
}
