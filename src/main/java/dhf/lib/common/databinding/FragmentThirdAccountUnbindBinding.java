/*
 * Declares the binding for the third-party account unbind screen: an unbind Button, an ImageView,
 * a name TextView and an included top bar. It also has a ThirdAccountBindViewModel slot filled
 * through the abstract setBindViewModel. All inflate and bind overloads target
 * R.layout.fragment_third_account_unbind, with the default component used where none is passed.
 * Callers reach views through the final fields and the model through getBindViewModel.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.ThirdAccountBindViewModel;

public abstract class FragmentThirdAccountUnbindBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final ImageView ivImg;

  /**
   * This is a nested binding for the included top bar rather than a plain View.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected ThirdAccountBindViewModel mBindViewModel;

  protected FragmentThirdAccountUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUnbind,
      ImageView ivImg,
      ViewTopbarBinding layoutTopbar,
      TextView tvName) {
    // The base class receives the observable field count; the four views are stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnbind = btnUnbind;
    this.ivImg = ivImg;
    this.layoutTopbar = layoutTopbar;
    this.tvName = tvName;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setBindViewModel(@Nullable ThirdAccountBindViewModel bindViewModel);

  @Nullable
  public ThirdAccountBindViewModel getBindViewModel() {
    return mBindViewModel;
  }

  @NonNull
  public static FragmentThirdAccountUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot picks between adding the tree to root and using
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdAccountUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_third_account_unbind and returns the matching binding,
    // typed to this class.
    return ViewDataBinding.<FragmentThirdAccountUnbindBinding>inflateInternal(inflater, R.layout.fragment_third_account_unbind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdAccountUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdAccountUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentThirdAccountUnbindBinding>inflateInternal(inflater, R.layout.fragment_third_account_unbind, null, false, component);
  }

  @NonNull
  public static FragmentThirdAccountUnbindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdAccountUnbindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_third_account_unbind layout, because the result is
    // cast.
    return (FragmentThirdAccountUnbindBinding)bind(component, view, R.layout.fragment_third_account_unbind);
  }
}
