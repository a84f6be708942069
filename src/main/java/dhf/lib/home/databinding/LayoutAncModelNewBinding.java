/*
 * Declares the typed view fields and the bindable ancModel value for the layout_anc_model_new
 * layout, and leaves setAncModel for a concrete subclass. The static inflate and bind overloads
 * all pass this layout's resource ID to ViewDataBinding's inflateInternal or bind. The shorter
 * overloads fill in DataBindingUtil's default component. The subclass hands the views it has
 * located to the protected constructor, which keeps them in final fields. The field set matches
 * LayoutAncModelBinding, but the two classes share no type, so neither can be cast to the other.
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

public abstract class LayoutAncModelNewBinding extends ViewDataBinding {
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
   * Null until setAncModel stores a value; getAncModel exposes it as is, null included.
   */
  @Bindable
  protected Integer mAncModel;

  /**
   * The base constructor receives the component, root and local field count before the view fields
   * are assigned.
   */
  protected LayoutAncModelNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static LayoutAncModelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form adds only the default component, so both forms inflate
    // layout_anc_model_new identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAncModelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAncModelNewBinding>inflateInternal(inflater, dhf.lib.home.R.layout.layout_anc_model_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAncModelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAncModelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached tree that the caller must
    // add to a hierarchy itself.
    return ViewDataBinding.<LayoutAncModelNewBinding>inflateInternal(inflater, dhf.lib.home.R.layout.layout_anc_model_new, null, false, component);
  }

  @NonNull
  public static LayoutAncModelNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAncModelNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this binding type for the
    // layout_anc_model_new resource.
    return (LayoutAncModelNewBinding)bind(component, view, dhf.lib.home.R.layout.layout_anc_model_new);
  }
}
