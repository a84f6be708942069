/*
 * Binds the earphone "mine" fragment layout and keeps one view state in sync: whether the user is
 * a tourist. The constructor fills an array of views, using an ID-to-slot map for most of them,
 * and passes them to the superclass fields. setIsTourist records the value, marks a dirty bit and
 * requests a rebind. executeBindings later reads and clears the dirty bits under a lock and
 * switches visibility between clTourist and clUserInfo. Each setter and executeBindings share the
 * mDirtyFlags bitmask and synchronize on this binding.
 */
package com.ixnevo.earbuds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;

import dhf.lib.common.viewModule.EarphoneMineViewModel;

public class FragmentEarphoneMineDhfBindingImpl extends FragmentEarphoneMineDhfBinding {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; only slots 3 to 50 are found by ID, and
     * slot 0 is the root LinearLayout read in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tourist_avatar, 3);
        sViewsWithIds.put(R.id.tv_tourist_avatar, 4);
        sViewsWithIds.put(R.id.tv_tourist_login, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_username, 7);
        sViewsWithIds.put(R.id.tv_vip, 8);
        sViewsWithIds.put(R.id.tv_account, 9);
        sViewsWithIds.put(R.id.iv_copy_uid, 10);
        sViewsWithIds.put(R.id.iv_messge, 11);
        sViewsWithIds.put(R.id.cl_vip_entrance, 12);
        sViewsWithIds.put(R.id.iv_vip_crown, 13);
        sViewsWithIds.put(R.id.cl_membership, 14);
        sViewsWithIds.put(R.id.tv_vip_title, 15);
        sViewsWithIds.put(R.id.tv_vip_hint, 16);
        sViewsWithIds.put(R.id.tv_vip_click, 17);
        sViewsWithIds.put(R.id.ai_connect_rel, 18);
        sViewsWithIds.put(R.id.connect_bluetooth_name, 19);
        sViewsWithIds.put(R.id.connect_bluetooth_unbind, 20);
        sViewsWithIds.put(R.id.connect_bluetooth_mac, 21);
        sViewsWithIds.put(R.id.connect_state, 22);
        sViewsWithIds.put(R.id.id_space_view, 23);
        sViewsWithIds.put(R.id.text_space, 24);
        sViewsWithIds.put(R.id.space_pop, 25);
        sViewsWithIds.put(R.id.space_bar, 26);
        sViewsWithIds.put(R.id.space_size, 27);
        sViewsWithIds.put(R.id.vip_time_rel, 28);
        sViewsWithIds.put(R.id.text_vip, 29);
        sViewsWithIds.put(R.id.vip_bar, 30);
        sViewsWithIds.put(R.id.vip_time, 31);
        sViewsWithIds.put(R.id.trans_time_rel, 32);
        sViewsWithIds.put(R.id.trans_bar, 33);
        sViewsWithIds.put(R.id.trans_time, 34);
        sViewsWithIds.put(R.id.pop_rel, 35);
        sViewsWithIds.put(R.id.pop_switch_rel, 36);
        sViewsWithIds.put(R.id.iv_pop_switch_icon, 37);
        sViewsWithIds.put(R.id.tv_pop_switch_title, 38);
        sViewsWithIds.put(R.id.tv_pop_switch_time_tips, 39);
        sViewsWithIds.put(R.id.sb_pop, 40);
        sViewsWithIds.put(R.id.pop_switch_rel_line, 41);
        sViewsWithIds.put(R.id.cl_reset_pop, 42);
        sViewsWithIds.put(R.id.iv_pop_reset_icon, 43);
        sViewsWithIds.put(R.id.tv_pop_reset_title, 44);
        sViewsWithIds.put(R.id.cl_reset_pop_line, 45);
        sViewsWithIds.put(R.id.cl_permission_setting, 46);
        sViewsWithIds.put(R.id.iv_pop_permission_icon, 47);
        sViewsWithIds.put(R.id.tv_pop_permission_title, 48);
        sViewsWithIds.put(R.id.tv_pop_permission_time, 49);
        sViewsWithIds.put(R.id.rv_menu, 50);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Allocates 51 slots, indices 0 to 50, so the highest mapped slot (50, rv_menu) fits; a
     * smaller count would leave no room for the last views.
     */
    public FragmentEarphoneMineDhfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentEarphoneMineDhfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are registered and
        // onFieldChange never fires; each cast must match the view type found at that slot or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.view.View) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (dhf.lib.base.ui.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[37]
            , (dhf.lib.base.ui.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.view.View) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (dhf.lib.base.ui.SwitchButton) bindings[40]
            , (dhf.lib.base.ui.SpaceNumberProgressBar) bindings[26]
            , (dhf.lib.base.ui.SwitchButton) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (dhf.lib.base.ui.SpaceNumberProgressBar) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (dhf.lib.base.ui.SpeciallyDesignedTextView) bindings[15]
            , (dhf.lib.base.ui.SpaceNumberProgressBar) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            );
        // Clears the tags used to locate these views so the tag values do not remain on the views
        // after binding.
        this.clTourist.setTag(null);
        this.clUserInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so later lookups on that view find this instance.
        setRootTag(root);
        // Schedules the first full bind so visibility is applied even if setIsTourist is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone already makes executeBindings
                // recompute everything; this also replaces the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind was requested but executeBindings has not yet
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown IDs so callers can tell the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (21 == variableId) {
            setEarphoneMineViewModel((EarphoneMineViewModel) variable);
        }
        else if (38 == variableId) {
            setIsTourist((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEarphoneMineViewModel(@Nullable EarphoneMineViewModel EarphoneMineViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so nothing in
        // executeBindings depends on it.
        this.mEarphoneMineViewModel = EarphoneMineViewModel;
    }

    @Override
    public void setIsTourist(@Nullable java.lang.Boolean IsTourist) {
        // Order matters: the field is written before the dirty bit, so the rebind that follows
        // reads the new value; 38 matches the ID that setVariable routes here.
        this.mIsTourist = IsTourist;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter running meanwhile sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTourist = mIsTourist;
        boolean safeUnboxIsTourist = false;
        int isTouristViewVisibleViewGone = 0;
        int isTouristViewGoneViewVisible = 0;

        // Mask 0x6 matches either the isTourist bit (0x2) or the full-rebind bit (0x4). Example:
        // setIsTourist(true) leaves 0x2, 0x2 & 0x6 is non-zero, safeUnbox yields true, so
        // clTourist gets VISIBLE and clUserInfo gets GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(isTourist)
                safeUnboxIsTourist = androidx.databinding.ViewDataBinding.safeUnbox(isTourist);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxIsTourist) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read isTourist ? View.VISIBLE : View.GONE
                isTouristViewVisibleViewGone = ((safeUnboxIsTourist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isTourist ? View.GONE : View.VISIBLE
                isTouristViewGoneViewVisible = ((safeUnboxIsTourist) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are touched only when a relevant bit was set, so unrelated rebinds leave their
        // visibility unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.clTourist.setVisibility(isTouristViewVisibleViewGone);
            this.clUserInfo.setVisibility(isTouristViewGoneViewVisible);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }
    // dirty flag: 0x2L marks isTourist, 0x4L marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
