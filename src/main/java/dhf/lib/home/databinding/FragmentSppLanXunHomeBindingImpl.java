/*
 * Concrete binding for fragment_spp_lan_xun_home that turns two variables into view state:
 * showEarbudsOta makes ivEarbudsUpdateHint visible or gone, and versions becomes the text of
 * tvFirmwareVersions. Setters and invalidateAll write bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits in one step and touches only
 * the views whose inputs changed. Bit 0x1 stands for versions, 0x2 for showEarbudsOta and 0x8 for
 * a full refresh. setVariable routes untyped assignments to the typed setters by BR id.
 */
package dhf.lib.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dhf.lib.home.BR;
import dhf.lib.home.R;

public class FragmentSppLanXunHomeBindingImpl extends FragmentSppLanXunHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 22 hold views found by id. Slot 0 is the root scroll view. Slots 1 and 2 hold
     * tvFirmwareVersions and ivEarbudsUpdateHint, the two views that executeBindings updates and
     * whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_name, 3);
        sViewsWithIds.put(R.id.iv_big_logo, 4);
        sViewsWithIds.put(R.id.fl_battery, 5);
        sViewsWithIds.put(R.id.iv_battery_left, 6);
        sViewsWithIds.put(R.id.tv_battery_left_value, 7);
        sViewsWithIds.put(R.id.iv_battery_right, 8);
        sViewsWithIds.put(R.id.tv_battery_right_value, 9);
        sViewsWithIds.put(R.id.mode_title, 10);
        sViewsWithIds.put(R.id.mode_icon, 11);
        sViewsWithIds.put(R.id.mode_game_icon, 12);
        sViewsWithIds.put(R.id.mode_music_icon, 13);
        sViewsWithIds.put(R.id.mode_game_tv, 14);
        sViewsWithIds.put(R.id.mode_music_tv, 15);
        sViewsWithIds.put(R.id.one_key_rel, 16);
        sViewsWithIds.put(R.id.music_switch_sb, 17);
        sViewsWithIds.put(R.id.sound_tips, 18);
        sViewsWithIds.put(R.id.music_mode_rel, 19);
        sViewsWithIds.put(R.id.sound_mode_name, 20);
        sViewsWithIds.put(R.id.search_device_rel, 21);
        sViewsWithIds.put(R.id.key_set_rel, 22);
    }
    @NonNull
    private final dhf.lib.base.ui.ElasticScrollView mboundView0;
    /**
     * Starts with all bits set. invalidateAll in the constructor replaces that value with 0x8, the
     * full-refresh bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSppLanXunHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots are the root, the 2 bound views and 20 views known only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSppLanXunHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (dhf.lib.base.ui.SwitchButton) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the two bound views and the root; setRootTag then records this
        // binding on the root.
        this.ivEarbudsUpdateHint.setTag(null);
        this.mboundView0 = (dhf.lib.base.ui.ElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFirmwareVersions.setTag(null);
        setRootTag(root);
        // Setting 0x8 makes the first executeBindings pass apply both versions and showEarbudsOta
        // even if neither setter has run. In that case both are still null, so the text is null
        // and the hint is gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. Each branch casts without checking, so a value of the wrong type
        // throws ClassCastException. An unknown id changes nothing and returns false.
        if (BR.versions == variableId) {
            setVersions((java.lang.String) variable);
        }
        else if (BR.showEarbudsOta == variableId) {
            setShowEarbudsOta((java.lang.Boolean) variable);
        }
        else if (BR.jlearbudsHomeViewModel == variableId) {
            setJlearbudsHomeViewModel((dhf.lib.home.viewModel.JLearbudsHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersions(@Nullable java.lang.String Versions) {
        this.mVersions = Versions;
        synchronized(this) {
            // Bit 0x1 selects only the tvFirmwareVersions text update in the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property-change listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(BR.versions);
        super.requestRebind();
    }
    @Override
    public void setShowEarbudsOta(@Nullable java.lang.Boolean ShowEarbudsOta) {
        this.mShowEarbudsOta = ShowEarbudsOta;
        synchronized(this) {
            // Bit 0x2 selects only the visibility update of ivEarbudsUpdateHint.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showEarbudsOta);
        super.requestRebind();
    }
    @Override
    public void setJlearbudsHomeViewModel(@Nullable dhf.lib.home.viewModel.JLearbudsHomeViewModel JlearbudsHomeViewModel) {
        this.mJlearbudsHomeViewModel = JlearbudsHomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }




    @Override
    protected void executeBindings() {
        // The local copy of the flags decides which views this pass touches. Bits set after the
        // copy is taken wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, after the flags are taken. A setter that runs later sets its
        // bit again, so its value is applied on the following pass.
        java.lang.String versions = mVersions;
        java.lang.Boolean showEarbudsOta = mShowEarbudsOta;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowEarbudsOta = false;
        int ivEarbudsUpdateHintAndroidVisibilityVisibleIvEarbudsUpdateHintAndroidVisibilityGoneInvShowEarbudsOtaIvEarbudsUpdateHintAndroidVisibilityVisibleIvEarbudsUpdateHintAndroidVisibilityGone = 0;

        // 0xa is 0x8 or 0x2, so visibility is recomputed on a full refresh or after
        // setShowEarbudsOta. The unboxing below turns null into false.
        if ((dirtyFlags & 0xaL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showEarbudsOta)
                androidxDatabindingViewDataBindingSafeUnboxShowEarbudsOta = androidx.databinding.ViewDataBinding.safeUnbox(showEarbudsOta);
            // Bits 0x20 and 0x10 record which branch was taken, but only in the local copy;
            // nothing below reads them.
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowEarbudsOta) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. For example, a null showEarbudsOta unboxes to
            // false, which gives 8 and hides the hint, while true gives 0.
            if(!androidxDatabindingViewDataBindingSafeUnboxShowEarbudsOta) {
                    ivEarbudsUpdateHintAndroidVisibilityVisibleIvEarbudsUpdateHintAndroidVisibilityGoneInvShowEarbudsOtaIvEarbudsUpdateHintAndroidVisibilityVisibleIvEarbudsUpdateHintAndroidVisibilityGone = 8;
            }
            else {
                    ivEarbudsUpdateHintAndroidVisibilityVisibleIvEarbudsUpdateHintAndroidVisibilityGoneInvShowEarbudsOtaIvEarbudsUpdateHintAndroidVisibilityVisibleIvEarbudsUpdateHintAndroidVisibilityGone = 0;
            }
        }
        // Tested against the same mask as above, so the visibility is applied exactly when it was
        // recomputed.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivEarbudsUpdateHint.setVisibility(ivEarbudsUpdateHintAndroidVisibilityVisibleIvEarbudsUpdateHintAndroidVisibilityGoneInvShowEarbudsOtaIvEarbudsUpdateHintAndroidVisibilityVisibleIvEarbudsUpdateHintAndroidVisibilityGone);
        }
        // 0x9 is 0x8 or 0x1, so the text is set on a full refresh or after setVersions. A null
        // versions value is passed through to the adapter.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvFirmwareVersions, versions);
        }
    }
}
