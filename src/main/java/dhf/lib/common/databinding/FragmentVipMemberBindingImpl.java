/*
 * Concrete binding for fragment_vip_member. The constructor maps the layout's tagged and
 * id-bearing views into a 26-slot array, hands them to FragmentVipMemberBinding, then requests a
 * full bind. Each setter records its variable in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those flags and recomputes only the view values whose
 * inputs are dirty. Bits 0 to 4 mark the five variables, bit 5 forces everything, and higher bits
 * are set locally inside executeBindings to gate reads that need a non-null memberInfo.
 */
package dhf.lib.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dhf.lib.common.BR;
import dhf.lib.common.R;

public class FragmentVipMemberBindingImpl extends FragmentVipMemberBinding {

    /**
     * No included layouts are registered; the top bar at slot 8 is instead bound afterwards with
     * ViewTopbarBinding.bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 7 are left for views found
     * by binding tag instead of by id, which is why those views have their tag cleared later.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_topbar, 8);
        sViewsWithIds.put(R.id.cl_user_vip, 9);
        sViewsWithIds.put(R.id.cl_user_img, 10);
        sViewsWithIds.put(R.id.iv_user_img, 11);
        sViewsWithIds.put(R.id.tv_vip_expiration, 12);
        sViewsWithIds.put(R.id.ll_switch, 13);
        sViewsWithIds.put(R.id.ll_vip, 14);
        sViewsWithIds.put(R.id.ll_time, 15);
        sViewsWithIds.put(R.id.sv_vip, 16);
        sViewsWithIds.put(R.id.rl_vip_package, 17);
        sViewsWithIds.put(R.id.tv_membership_benefits, 18);
        sViewsWithIds.put(R.id.rl_vip_benefits, 19);
        sViewsWithIds.put(R.id.sv_time, 20);
        sViewsWithIds.put(R.id.rl_time_package, 21);
        sViewsWithIds.put(R.id.btn_wallpaper_detail_state, 22);
        sViewsWithIds.put(R.id.ll_vip_activate, 23);
        sViewsWithIds.put(R.id.tv_vip_service, 24);
        sViewsWithIds.put(R.id.iv_vip_service, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVipMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots cover indices 0 to 25 used below, and mapBindings fills each slot with the
        // matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentVipMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor exactly, and each index pairs with its
        // slot in sViewsWithIds; for example, slot 22 is btnWallpaperDetailState. The 0 local
        // field count agrees with onFieldChange tracking nothing. Slot 8 becomes a nested binding,
        // or null if that view is absent.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (dhf.lib.base.ui.CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (bindings[8] != null) ? dhf.lib.common.databinding.ViewTopbarBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (dhf.lib.base.ui.ElasticScrollView) bindings[20]
            , (dhf.lib.base.ui.ElasticScrollView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the binding tags that mapBindings used to locate slots 0 to 7.
        this.clTop.setTag(null);
        this.clVipPackage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        this.tvVip.setTag(null);
        this.tvVipActivate.setTag(null);
        this.tvVipActivateHint.setTag(null);
        this.tvVipPackageHint.setTag(null);
        // Attaches this binding to the root view so a later bind on the same view finds it.
        setRootTag(root);
        // Runs after every field is assigned and replaces the all-ones initial mDirtyFlags with
        // bit 5, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask tested in executeBindings (0x21, 0x24, 0x2c,
                // 0x32, 0x3a, 0x3e), so all branches run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or invalidateAll ran since executeBindings last cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, telling the caller the variable
        // was not accepted; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((dhf.lib.base.bean.UserInfo) variable);
        }
        else if (BR.vipMember == variableId) {
            setVipMember((dhf.lib.common.viewModule.VipMemberViewModel) variable);
        }
        else if (BR.memberInfo == variableId) {
            setMemberInfo((dhf.lib.base.bean.UserInfo.MemberInfoDTO) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (BR.vipPackage == variableId) {
            setVipPackage((dhf.lib.base.bean.NewVipMemberBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable dhf.lib.base.bean.UserInfo UserInfo) {
        // Every setter follows one pattern: store the value, set its bit under the lock, notify
        // property observers, then schedule executeBindings. Repeated calls before the rebind just
        // OR in the same bit.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }
    @Override
    public void setVipMember(@Nullable dhf.lib.common.viewModule.VipMemberViewModel VipMember) {
        this.mVipMember = VipMember;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vipMember);
        super.requestRebind();
    }
    @Override
    public void setMemberInfo(@Nullable dhf.lib.base.bean.UserInfo.MemberInfoDTO MemberInfo) {
        this.mMemberInfo = MemberInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.memberInfo);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setVipPackage(@Nullable dhf.lib.base.bean.NewVipMemberBean VipPackage) {
        this.mVipPackage = VipPackage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vipPackage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no change callback ever marks a bit here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // marks a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals so every view in this pass works from one set of values.
        dhf.lib.base.bean.UserInfo userInfo = mUserInfo;
        dhf.lib.common.viewModule.VipMemberViewModel vipMember = mVipMember;
        dhf.lib.base.bean.UserInfo.MemberInfoDTO memberInfo = mMemberInfo;
        android.content.Context context = mContext;
        dhf.lib.base.bean.NewVipMemberBean vipPackage = mVipPackage;
        java.lang.String userInfoDisplayName = null;
        java.lang.String vipMemberGetDiscountsValueContextVipPackage = null;
        java.lang.String vipMemberSelectPriceVipPackage = null;
        int memberInfoIsForEverViewGONEViewVISIBLE = 0;
        int memberInfoIsVipViewVISIBLEViewGONE = 0;
        boolean memberInfoNull = false;
        boolean memberInfoIsVip = false;
        boolean memberInfoIsForEverVip = false;
        java.lang.String memberInfoGetVipHintContext = null;
        int clVipPackageVisibility = 0;
        int tvVipVisibility = 0;

        // 0x21 means userInfo changed or a full invalidate; a null userInfo leaves the name null,
        // and that null is still passed to tvUserName.
        if ((dirtyFlags & 0x21L) != 0) {

                if (userInfo != null) {
                    // read userInfo.getDisplayName()
                    userInfoDisplayName = userInfo.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                // Only a memberInfo change (0x4) or a full invalidate re-runs the null test. The
                // local bits 0x100/0x400 (non-null) or 0x200/0x800 (null) then decide whether the
                // isVip and isForEverVip blocks below may call into memberInfo.
                if ((dirtyFlags & 0x24L) != 0) {

                    // read memberInfo == null
                    memberInfoNull = (memberInfo) == (null);
                    if((dirtyFlags & 0x24L) != 0) {
                        if(memberInfoNull) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x3eL) != 0) {

                // 0x3a covers vipMember, context, vipPackage or all. getDiscountsValue is
                // recomputed for any of these, while getSelectPrice, which takes no context, runs
                // only under 0x32. For example, setContext alone gives 0x8, which hits 0x3a but
                // not 0x32, so only the discount text is redone. A null vipMember leaves both
                // strings null.
                if ((dirtyFlags & 0x3aL) != 0) {

                    if (vipMember != null) {
                        if ((dirtyFlags & 0x32L) != 0) {
                            // read vipMember.getSelectPrice(vipPackage)
                            vipMemberSelectPriceVipPackage = vipMember.getSelectPrice(vipPackage);
                        }
                        // read vipMember.getDiscountsValue(context, vipPackage)
                        vipMemberGetDiscountsValueContextVipPackage = vipMember.getDiscountsValue(context, vipPackage);
                    }
                }
                // The hint depends on memberInfo and context (mask 0x2c); a null memberInfo yields
                // a null hint.
                if ((dirtyFlags & 0x2cL) != 0) {

                    if (memberInfo != null) {
                        // read memberInfo.getVipHint(context)
                        memberInfoGetVipHintContext = memberInfo.getVipHint(context);
                    }
                }
        }
        // Reached only when memberInfo was just found non-null in this pass, so isVip is not
        // called on a null object.
        if ((dirtyFlags & 0x100L) != 0) {

                    if (memberInfo != null) {
                        // read memberInfo.isVip()
                        memberInfoIsVip = memberInfo.isVip();
                    }
                    if((dirtyFlags & 0x100L) != 0) {
                        if(memberInfoIsVip) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read memberInfo.isVip() ? android.view.View.VISIBLE : android.view.View.GONE
                    memberInfoIsVipViewVISIBLEViewGONE = ((memberInfoIsVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Likewise reached only for a non-null memberInfo, guarding the isForEverVip call.
        if ((dirtyFlags & 0x400L) != 0) {

                    if (memberInfo != null) {
                        // read memberInfo.isForEverVip()
                        memberInfoIsForEverVip = memberInfo.isForEverVip();
                    }
                    if((dirtyFlags & 0x400L) != 0) {
                        if(memberInfoIsForEverVip) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read memberInfo.isForEverVip() ? android.view.View.GONE : android.view.View.VISIBLE
                    memberInfoIsForEverViewGONEViewVISIBLE = ((memberInfoIsForEverVip) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Worked case: setMemberInfo with isVip true and isForEverVip false sets 0x4. The null
        // test fails, so 0x500 is added, and clVipPackage and tvVip both become VISIBLE. With
        // memberInfo null, clVipPackage is VISIBLE and tvVip is GONE. A forever member hides
        // clVipPackage.
        if ((dirtyFlags & 0x24L) != 0) {

                    // read memberInfo == null ? android.view.View.VISIBLE : (memberInfo.isForEverVip() ? android.view.View.GONE : android.view.View.VISIBLE)
                    clVipPackageVisibility = ((memberInfoNull) ? (android.view.View.VISIBLE) : (memberInfoIsForEverViewGONEViewVISIBLE));
                    // read memberInfo == null ? android.view.View.GONE : (memberInfo.isVip() ? android.view.View.VISIBLE : android.view.View.GONE)
                    tvVipVisibility = ((memberInfoNull) ? (android.view.View.GONE) : (memberInfoIsVipViewVISIBLEViewGONE));
        }
        // Views are written only after all values are computed, and each write uses the same mask
        // as its inputs, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x24L) != 0) {

            this.clVipPackage.setVisibility(clVipPackageVisibility);
            this.tvVip.setVisibility(tvVipVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userInfoDisplayName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipActivate, vipMemberSelectPriceVipPackage);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipActivateHint, memberInfoGetVipHintContext);
        }
        // A vipMember change alone (0x2) reaches this write and the price write but none of the
        // memberInfo-driven ones.
        if ((dirtyFlags & 0x3aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPackageHint, vipMemberGetDiscountsValueContextVipPackage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): vipMember
        flag 2 (0x4L): memberInfo
        flag 3 (0x8L): context
        flag 4 (0x10L): vipPackage
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): memberInfo.isVip() is false
        flag 7 (0x80L): memberInfo.isVip() is true
        flag 8 (0x100L): memberInfo != null
        flag 9 (0x200L): memberInfo == null
        flag 10 (0x400L): memberInfo != null
        flag 11 (0x800L): memberInfo == null
        flag 12 (0x1000L): memberInfo.isForEverVip() is false
        flag 13 (0x2000L): memberInfo.isForEverVip() is true
    flag mapping end*/
}
