/*
 * Declares typed fields for the eight views of item_vip_member_package plus a bindable
 * NewVipMemberBean. Filling the views from the bean is left to the subclass through the abstract
 * setBean. The inflate overloads resolve to ViewDataBinding.inflateInternal with this layout ID,
 * and the bind overloads to ViewDataBinding.bind. The component-less variants pass
 * DataBindingUtil.getDefaultComponent(). A parent is attached only when attachToRoot is true.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.bean.NewVipMemberBean;
import dhf.lib.common.R;

public abstract class ItemVipMemberPackageBinding extends ViewDataBinding {
    /**
     * Two ConstraintLayout fields are kept; the Impl maps clVipPackageParent to binding slot 0
     * (the layout root) and clVipPackage to a view found by ID.
     */
    @NonNull
    public final ConstraintLayout clVipPackage;

    @NonNull
    public final ConstraintLayout clVipPackageParent;

    /**
     * Price-related views are exposed for callers to fill directly, since no binding expression in
     * the Impl writes to them.
     */
    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final TextView tvDiscountsPercentage;

    @NonNull
    public final TextView tvFlashSale;

    @NonNull
    public final TextView tvVipOriginalPrice;

    @NonNull
    public final TextView tvVipPackageName;

    @NonNull
    public final TextView tvVipPrice;

    /**
     * Last value passed to setBean, possibly null; the views follow it only after a binding pass
     * runs.
     */
    @Bindable
    protected NewVipMemberBean mBean;

    /**
     * The views arrive already resolved from the binding slots, so the constructor only stores
     * them.
     */
    protected ItemVipMemberPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout clVipPackage, ConstraintLayout clVipPackageParent,
                                          LinearLayout llPrice, TextView tvDiscountsPercentage, TextView tvFlashSale,
                                          TextView tvVipOriginalPrice, TextView tvVipPackageName, TextView tvVipPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVipPackage = clVipPackage;
        this.clVipPackageParent = clVipPackageParent;
        this.llPrice = llPrice;
        this.tvDiscountsPercentage = tvDiscountsPercentage;
        this.tvFlashSale = tvFlashSale;
        this.tvVipOriginalPrice = tvVipOriginalPrice;
        this.tvVipPackageName = tvVipPackageName;
        this.tvVipPrice = tvVipPrice;
    }

    /**
     * Implementations record the bean and schedule a rebind, so text changes are not visible
     * immediately after this call returns.
     */
    public abstract void setBean(@Nullable NewVipMemberBean bean);

    @Nullable
    public NewVipMemberBean getBean() {
        // Returns the stored bean, not anything read back from the views.
        return mBean;
    }

    @NonNull
    public static ItemVipMemberPackageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVipMemberPackageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ItemVipMemberPackageBinding>inflateInternal(inflater, R.layout.item_vip_member_package, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVipMemberPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVipMemberPackageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until the
        // caller adds it somewhere.
        return ViewDataBinding.<ItemVipMemberPackageBinding>inflateInternal(inflater, R.layout.item_vip_member_package, null, false, component);
    }

    @NonNull
    public static ItemVipMemberPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVipMemberPackageBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding, so the result is cast to this type.
        return (ItemVipMemberPackageBinding)bind(component, view, R.layout.item_vip_member_package);
    }
}
