/*
 * Declares the share dialog's binding type, which holds its container and item list, along with
 * the static inflate and bind entry points for the dialog_share layout. Each entry point hands off
 * to ViewDataBinding with the layout id. The non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.R;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Receives the views already located and cast by the subclass, in the order clShare then
   * rvItems.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clShare,
      RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShare = clShare;
    this.rvItems = rvItems;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here, and the deprecated overload below does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's binding is the one made for dialog_share.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
