/*
 * Declares the view fields and the bindable ancModel value for the layout_anc_model layout, and
 * leaves setAncModel abstract for a concrete subclass. Every static inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with this layout's resource ID. The overloads
 * without a component argument use DataBindingUtil's default component. Subclasses pass the views
 * they have already located through the protected constructor, which stores them in final fields.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAncModelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clAncModel;

  @NonNull
  public final ConstraintLayout ivAncOff;

  @NonNull
  public final ImageView ivAncOffValue;

  @NonNull
  public final ConstraintLayout ivAncOn;

  @NonNull
  public final ImageView ivAncOnValue;

  @NonNull
  public final ConstraintLayout ivAncTrans;

  @NonNull
  public final ImageView ivAncTransValue;

  @NonNull
  public final TextView tvAncOff;

  /**
   * Starts as null and holds whatever setAncModel last stored; getAncModel returns it unchanged.
   */
  @Bindable
  protected Integer mAncModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the concrete
   * subclass passes 0.
   */
  protected LayoutAncModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clAncModel, ConstraintLayout ivAncOff, ImageView ivAncOffValue,
      ConstraintLayout ivAncOn, ImageView ivAncOnValue, ConstraintLayout ivAncTrans,
      ImageView ivAncTransValue, TextView tvAncOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAncModel = clAncModel;
    this.ivAncOff = ivAncOff;
    this.ivAncOffValue = ivAncOffValue;
    this.ivAncOn = ivAncOn;
    this.ivAncOnValue = ivAncOnValue;
    this.ivAncTrans = ivAncTrans;
    this.ivAncTransValue = ivAncTransValue;
    this.tvAncOff = tvAncOff;
  }

  public abstract void setAncModel(@Nullable Integer ancModel);

  @Nullable
  public Integer getAncModel() {
    return mAncModel;
  }

  @NonNull
  public static LayoutAncModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAncModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAncModelBinding>inflateInternal(inflater, dhf.lib.home.R.layout.layout_anc_model, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAncModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAncModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated tree is returned detached.
    return ViewDataBinding.<LayoutAncModelBinding>inflateInternal(inflater, dhf.lib.home.R.layout.layout_anc_model, null, false, component);
  }

  @NonNull
  public static LayoutAncModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAncModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned by ViewDataBinding.bind to this layout's
    // binding type.
    return (LayoutAncModelBinding)bind(component, view, dhf.lib.home.R.layout.layout_anc_model);
  }
}
