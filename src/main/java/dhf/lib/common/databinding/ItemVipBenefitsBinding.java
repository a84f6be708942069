/*
 * Declares typed fields for the four views of item_vip_benefits plus a bindable VipBenefitsBean.
 * Writing the bean into the views is left to a subclass through the abstract setBean. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout ID, and both bind
 * overloads end in ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.bean.VipBenefitsBean;
import dhf.lib.common.R;

public abstract class ItemVipBenefitsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clVipBenefits;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the last bean given to setBean, which may be null; the views reflect it only after the
     * next binding pass.
     */
    @Bindable
    protected VipBenefitsBean mBean;

    /**
     * _localFieldCount is the number of observable objects the binding watches for changes.
     */
    protected ItemVipBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout clVipBenefits, ImageView ivIcon, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVipBenefits = clVipBenefits;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the bean, mark it dirty and schedule a rebind, so the views change on
     * the next pass rather than inside this call.
     */
    public abstract void setBean(@Nullable VipBenefitsBean bean);

    @Nullable
    public VipBenefitsBean getBean() {
        // Returns the stored reference, which can be newer than what the views currently show if a
        // rebind is still pending.
        return mBean;
    }

    @NonNull
    public static ItemVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflater attaches the new tree to root only when attachToRoot is true, and returns
        // the binding for the layout's root.
        return ViewDataBinding.<ItemVipBenefitsBinding>inflateInternal(inflater, R.layout.item_vip_benefits, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With no parent, the root's layout_ attributes have nothing to resolve against, so the
        // caller must supply layout params when adding the view.
        return ViewDataBinding.<ItemVipBenefitsBinding>inflateInternal(inflater, R.layout.item_vip_benefits, null, false, component);
    }

    @NonNull
    public static ItemVipBenefitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVipBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is declared to return the base type, hence the cast to this class.
        return (ItemVipBenefitsBinding)bind(component, view, R.layout.item_vip_benefits);
    }
}
