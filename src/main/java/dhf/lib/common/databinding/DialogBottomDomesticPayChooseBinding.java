/*
 * Declares the data-binding type for the bottom pay-choice dialog. It holds three option rows,
 * each with an icon and a choose marker, plus pay text, title and price views, all as public final
 * fields. Being abstract, it relies on a concrete subclass that passes these views into the
 * protected constructor after mapping the layout. The static inflate and bind methods all go
 * through the ViewDataBinding library. The non-deprecated overloads use the default component from
 * DataBindingUtil, and the deprecated ones take an explicit component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.SpeciallyDesignedTextView;
import dhf.lib.common.R;

public abstract class DialogBottomDomesticPayChooseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clPaypal;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivAlipayChoose;

  @NonNull
  public final ImageView ivPaypal;

  @NonNull
  public final ImageView ivPaypalChoose;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatChoose;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final SpeciallyDesignedTextView tvPrice;

  @NonNull
  public final SpeciallyDesignedTextView tvPriceUnit;

  /**
   * The local field count goes to the superclass, which sizes its tracking of observed fields from
   * it; the view arguments are stored as given, with no null checks.
   */
  protected DialogBottomDomesticPayChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAlipay, ConstraintLayout clPaypal,
      ConstraintLayout clWechat, ImageView ivAlipay, ImageView ivAlipayChoose, ImageView ivPaypal,
      ImageView ivPaypalChoose, ImageView ivWechat, ImageView ivWechatChoose, TextView tvPay,
      TextView tvPayTitle, SpeciallyDesignedTextView tvPrice,
      SpeciallyDesignedTextView tvPriceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlipay = clAlipay;
    this.clPaypal = clPaypal;
    this.clWechat = clWechat;
    this.ivAlipay = ivAlipay;
    this.ivAlipayChoose = ivAlipayChoose;
    this.ivPaypal = ivPaypal;
    this.ivPaypalChoose = ivPaypalChoose;
    this.ivWechat = ivWechat;
    this.ivWechatChoose = ivWechatChoose;
    this.tvPay = tvPay;
    this.tvPayTitle = tvPayTitle;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
  }

  @NonNull
  public static DialogBottomDomesticPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Non-deprecated form: supplies the default component and delegates to the four-argument
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDomesticPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_bottom_domestic_pay_choose and returns its binding;
    // the explicit type argument fixes the return type.
    return ViewDataBinding.<DialogBottomDomesticPayChooseBinding>inflateInternal(inflater, R.layout.dialog_bottom_domestic_pay_choose, parent, attachToParent, component);
  }

  @NonNull
  public static DialogBottomDomesticPayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, for callers with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDomesticPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<DialogBottomDomesticPayChooseBinding>inflateInternal(inflater, R.layout.dialog_bottom_domestic_pay_choose, null, false, component);
  }

  public static DialogBottomDomesticPayChooseBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomDomesticPayChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, hence the cast; the layout id selects
    // the binding that matches the view.
    return (DialogBottomDomesticPayChooseBinding)bind(component, view, R.layout.dialog_bottom_domestic_pay_choose);
  }
}
