/*
 * Wires a home screen layout of 37 view slots to two bound values: a firmware version string and
 * an update-hint flag. The id table and the two tagged views let mapBindings fill the slot array,
 * and the private constructor passes each slot to its superclass field. Each setter sets a dirty
 * bit under the object lock and requests a rebind. executeBindings later takes and clears those
 * bits in one locked step, then updates only the views whose bits are set.
 */
package com.ixnevo.earbuds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;

public class FragmentSppLanXunHomeDhfBindingImpl extends FragmentSppLanXunHomeDhfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps 34 view ids to slots 3 through 36. Slots 0 to 2 hold the root and the two views
        // with bound expressions, which mapBindings finds by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_device_name, 3);
        sViewsWithIds.put(R.id.iv_big_logo, 4);
        sViewsWithIds.put(R.id.fl_battery, 5);
        sViewsWithIds.put(R.id.iv_battery_left, 6);
        sViewsWithIds.put(R.id.tv_battery_left_value, 7);
        sViewsWithIds.put(R.id.iv_battery_right, 8);
        sViewsWithIds.put(R.id.tv_battery_right_value, 9);
        sViewsWithIds.put(R.id.mode_rel, 10);
        sViewsWithIds.put(R.id.mode_title, 11);
        sViewsWithIds.put(R.id.mode_icon, 12);
        sViewsWithIds.put(R.id.mode_game_icon, 13);
        sViewsWithIds.put(R.id.mode_music_icon, 14);
        sViewsWithIds.put(R.id.mode_game_tv, 15);
        sViewsWithIds.put(R.id.mode_music_tv, 16);
        sViewsWithIds.put(R.id.best_mode_rel, 17);
        sViewsWithIds.put(R.id.best_switch_sb, 18);
        sViewsWithIds.put(R.id.eq_game_rel, 19);
        sViewsWithIds.put(R.id.mh1_eq_rel, 20);
        sViewsWithIds.put(R.id.eq_iv, 21);
        sViewsWithIds.put(R.id.eq_ll, 22);
        sViewsWithIds.put(R.id.sound_mode_name_mh1, 23);
        sViewsWithIds.put(R.id.mh1_game_rel, 24);
        sViewsWithIds.put(R.id.game_iv, 25);
        sViewsWithIds.put(R.id.game_ll, 26);
        sViewsWithIds.put(R.id.gaming_switch_sb, 27);
        sViewsWithIds.put(R.id.cinema_rel, 28);
        sViewsWithIds.put(R.id.cinema_switch_sb, 29);
        sViewsWithIds.put(R.id.gaming_rel, 30);
        sViewsWithIds.put(R.id.one_key_rel, 31);
        sViewsWithIds.put(R.id.sound_tips, 32);
        sViewsWithIds.put(R.id.music_mode_rel, 33);
        sViewsWithIds.put(R.id.sound_mode_name, 34);
        sViewsWithIds.put(R.id.search_device_rel, 35);
        sViewsWithIds.put(R.id.key_set_rel, 36);
    }
    // views
    @NonNull
    private final dhf.lib.base.ui.ElasticScrollView mboundView0;

    public FragmentSppLanXunHomeDhfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count, one more than the highest slot (36), so every index used below
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentSppLanXunHomeDhfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The casts must follow the superclass
        // parameter order, and each index comes from the table above, so bindings[17] is the
        // best_mode_rel view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (dhf.lib.base.ui.SwitchButton) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (dhf.lib.base.ui.SwitchButton) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (dhf.lib.base.ui.SwitchButton) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The mapping tags on the two bound views and the root are cleared once the views are
        // captured.
        this.ivEarbudsUpdateHint.setTag(null);
        this.mboundView0 = (dhf.lib.base.ui.ElasticScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFirmwareVersions.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so both bound views get their
        // initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Both masks in executeBindings contain it: 0x8 & 0xa
                // = 0x8 and 0x8 & 0x9 = 0x8, so both views are rewritten.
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
        // Ids 81 and 69 are the ones the two setters pass to notifyPropertyChanged. Any id other
        // than the three returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (81 == variableId) {
            setVersions((java.lang.String) variable);
        }
        else if (69 == variableId) {
            setShowEarbudsOta((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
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
            // Bit 0x1 is tested only through mask 0x9, which drives the firmware version text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setShowEarbudsOta(@Nullable java.lang.Boolean ShowEarbudsOta) {
        this.mShowEarbudsOta = ShowEarbudsOta;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xa, which drives the update hint's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setJlearbudsHomeViewModel(@Nullable dhf.lib.home.viewModel.JLearbudsHomeViewModel JlearbudsHomeViewModel) {
        // Only the reference is kept: no dirty bit, notification or rebind follows, so no view
        // changes when it is set.
        this.mJlearbudsHomeViewModel = JlearbudsHomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count is 0 and nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside one lock. A setter on another thread then either
        // lands before the copy or leaves a new bit and rebind request for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versions = mVersions;
        java.lang.Boolean showEarbudsOta = mShowEarbudsOta;
        int ivEarbudsUpdateHintVISIBLEGONE = 0;

        // Example: after setShowEarbudsOta(true) the flags are 0x2, and 0x2 & 0xa = 0x2, so the
        // visibility is worked out. A version-only change (0x1) skips this block.
        if ((dirtyFlags & 0xaL) != 0) {

                // read showEarbudsOta, null counts as false
                boolean showEarbudsOtaJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(showEarbudsOta);
                if((dirtyFlags & 0xaL) != 0) {
                    if(showEarbudsOtaJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read showEarbudsOta ? View.VISIBLE : View.GONE
                ivEarbudsUpdateHintVISIBLEGONE = ((showEarbudsOtaJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the block above, so the default 0 is never written without the
        // computed value.
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivEarbudsUpdateHint.setVisibility(ivEarbudsUpdateHintVISIBLEGONE);
        }
        // 0x9 matches the version bit or a full refresh. The stored string, null included, is
        // handed to the text adapter as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirmwareVersions, versions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
