/*
 * Gives typed access to the check box, two containers and two text views of one language item
 * layout and holds the LanguageBean shown in it. The views are fixed by the protected constructor;
 * the bean is a bindable field that subclasses write through setInfo, and getInfo returns it, null
 * before any set. Static inflate and bind methods create or attach the binding, with the
 * component-less overloads filling in DataBindingUtil.getDefaultComponent() before delegating to
 * the deprecated ones.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.bean.LanguageBean;

public abstract class ItemLanguageSetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clLanguageContainer;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTranslation;

  @Bindable
  protected LanguageBean mInfo;

  protected ItemLanguageSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck,
      ConstraintLayout clContainer,
      ConstraintLayout clLanguageContainer,
      TextView tvLanguage,
      TextView tvTranslation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.clContainer = clContainer;
    this.clLanguageContainer = clLanguageContainer;
    this.tvLanguage = tvLanguage;
    this.tvTranslation = tvTranslation;
  }

  /**
   * Subclasses decide how a new bean, or null, reaches the views.
   */
  public abstract void setInfo(@Nullable LanguageBean info);

  @Nullable
  public LanguageBean getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false sizes the item by the parent's layout params
    // while leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageSetBinding>inflateInternal(inflater, R.layout.item_language_set, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<ItemLanguageSetBinding>inflateInternal(inflater, R.layout.item_language_set, null, false, component);
  }

  @NonNull
  public static ItemLanguageSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The hierarchy under view is mapped, not inflated, and the result cast to this type.
    return (ItemLanguageSetBinding)bind(component, view, R.layout.item_language_set);
  }
}
