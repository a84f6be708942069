/*
 * Implements the earphone mine binding by building a table from view ids to slots, letting
 * mapBindings fill a 53-slot array from the inflated tree, and handing those views to the parent
 * constructor. The only data that reaches the views is the tourist flag. setIsTourist records it
 * and sets a dirty bit, requestRebind schedules executeBindings, and that method snapshots and
 * clears the bits under a lock, then switches three containers between VISIBLE and GONE. The view
 * model is stored but drives no view, and no observable fields are tracked.
 */
package dhf.lib.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentEarphoneMineBindingImpl extends FragmentEarphoneMineBinding  {

    /**
     * No included layouts are bound here, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 4 to 52 are views found by id;
     * slots 0 to 3 go to the root and the three containers that carry binding expressions, which
     * are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tourist_avatar, 4);
        sViewsWithIds.put(R.id.tv_tourist_avatar, 5);
        sViewsWithIds.put(R.id.tv_tourist_login, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_username, 8);
        sViewsWithIds.put(R.id.tv_vip, 9);
        sViewsWithIds.put(R.id.tv_account, 10);
        sViewsWithIds.put(R.id.iv_copy_uid, 11);
        sViewsWithIds.put(R.id.iv_messge, 12);
        sViewsWithIds.put(R.id.cl_vip_entrance, 13);
        sViewsWithIds.put(R.id.iv_vip_crown, 14);
        sViewsWithIds.put(R.id.cl_membership, 15);
        sViewsWithIds.put(R.id.tv_vip_title, 16);
        sViewsWithIds.put(R.id.tv_vip_hint, 17);
        sViewsWithIds.put(R.id.tv_vip_click, 18);
        sViewsWithIds.put(R.id.bind_rel, 19);
        sViewsWithIds.put(R.id.ai_connect_rel, 20);
        sViewsWithIds.put(R.id.connect_bluetooth_name, 21);
        sViewsWithIds.put(R.id.connect_bluetooth_unbind, 22);
        sViewsWithIds.put(R.id.connect_bluetooth_mac, 23);
        sViewsWithIds.put(R.id.connect_state, 24);
        sViewsWithIds.put(R.id.id_space_view, 25);
        sViewsWithIds.put(R.id.text_space, 26);
        sViewsWithIds.put(R.id.space_pop, 27);
        sViewsWithIds.put(R.id.space_bar, 28);
        sViewsWithIds.put(R.id.space_size, 29);
        sViewsWithIds.put(R.id.vip_time_rel, 30);
        sViewsWithIds.put(R.id.text_vip, 31);
        sViewsWithIds.put(R.id.vip_bar, 32);
        sViewsWithIds.put(R.id.vip_time, 33);
        sViewsWithIds.put(R.id.trans_time_rel, 34);
        sViewsWithIds.put(R.id.trans_bar, 35);
        sViewsWithIds.put(R.id.trans_time, 36);
        sViewsWithIds.put(R.id.pop_rel, 37);
        sViewsWithIds.put(R.id.pop_switch_rel, 38);
        sViewsWithIds.put(R.id.iv_pop_switch_icon, 39);
        sViewsWithIds.put(R.id.tv_pop_switch_title, 40);
        sViewsWithIds.put(R.id.tv_pop_switch_time_tips, 41);
        sViewsWithIds.put(R.id.sb_pop, 42);
        sViewsWithIds.put(R.id.pop_switch_rel_line, 43);
        sViewsWithIds.put(R.id.cl_reset_pop, 44);
        sViewsWithIds.put(R.id.iv_pop_reset_icon, 45);
        sViewsWithIds.put(R.id.tv_pop_reset_title, 46);
        sViewsWithIds.put(R.id.cl_reset_pop_line, 47);
        sViewsWithIds.put(R.id.cl_permission_setting, 48);
        sViewsWithIds.put(R.id.iv_pop_permission_icon, 49);
        sViewsWithIds.put(R.id.tv_pop_permission_title, 50);
        sViewsWithIds.put(R.id.tv_pop_permission_time, 51);
        sViewsWithIds.put(R.id.rv_menu, 52);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 53 is one more than the highest slot index, 52, so every mapped view has a place in the
     * array.
     */
    public FragmentEarphoneMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent constructor expects, in the parent's parameter order;
     * for example, slot 20 becomes aiConnectRel, and slots 1, 2 and 3 become clTourist, clUserInfo
     * and cloudRel. The 0 passed after root means no observable fields.
     */
    private FragmentEarphoneMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.view.View) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (dhf.lib.base.ui.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[39]
            , (dhf.lib.base.ui.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.view.View) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (dhf.lib.base.ui.SwitchButton) bindings[42]
            , (dhf.lib.base.ui.SpaceNumberProgressBar) bindings[28]
            , (dhf.lib.base.ui.SwitchButton) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (dhf.lib.base.ui.SpaceNumberProgressBar) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (dhf.lib.base.ui.SpeciallyDesignedTextView) bindings[16]
            , (dhf.lib.base.ui.SpaceNumberProgressBar) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            );
        // Clears the tags that marked these bound views for mapping; they are not needed once the
        // views are in their fields.
        this.clTourist.setTag(null);
        this.clUserInfo.setTag(null);
        this.cloudRel.setTag(null);
        // Slot 0 is the layout root, kept privately because no public field exposes it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first bind so the containers get a visibility even if setIsTourist is never
        // called; in that case the null flag counts as false, which hides clTourist and shows
        // clUserInfo and cloudRel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means refresh everything; it replaces rather than adds to the earlier
                // bits, including the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell it was
        // ignored; a value of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.earphoneMineViewModel == variableId) {
            setEarphoneMineViewModel((dhf.lib.common.viewModule.EarphoneMineViewModel) variable);
        }
        else if (BR.isTourist == variableId) {
            setIsTourist((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEarphoneMineViewModel(@Nullable dhf.lib.common.viewModule.EarphoneMineViewModel EarphoneMineViewModel) {
        // Stores only: it sets no dirty bit, sends no property notification and requests no
        // rebind, and executeBindings never reads this variable.
        this.mEarphoneMineViewModel = EarphoneMineViewModel;
    }

    @Override
    public void setIsTourist(@Nullable java.lang.Boolean IsTourist) {
        this.mIsTourist = IsTourist;
        synchronized(this) {
            // Bit 0x2 marks the tourist flag dirty; it is ORed under the lock so that an
            // executeBindings clearing the flags on another thread cannot lose it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTourist);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so changes that arrive during the
            // bind set fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTourist = mIsTourist;
        int isTouristViewVISIBLEViewGONE = 0;
        int isTouristViewGONEViewVISIBLE = 0;

        // 0x6 covers both a tourist-flag change (0x2) and a full invalidation (0x4); when neither
        // bit is set, the three containers keep their current visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            // a null isTourist counts as false
            boolean isTouristUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isTourist);

            if((dirtyFlags & 0x6L) != 0) {
                if(isTouristUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: isTourist true gives clTourist VISIBLE, with clUserInfo and cloudRel
                // GONE; false or null gives the reverse, so clTourist and clUserInfo never show at
                // the same time.
                isTouristViewGONEViewVISIBLE = ((isTouristUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                isTouristViewVISIBLEViewGONE = ((isTouristUnboxed)?(android.view.View.VISIBLE):(android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.clTourist.setVisibility(isTouristViewVISIBLEViewGONE);
            this.clUserInfo.setVisibility(isTouristViewGONEViewVISIBLE);
            this.cloudRel.setVisibility(isTouristViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
