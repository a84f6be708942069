/*
 * Declares the binding for the item_trans_list layout, exposing its icon and text views as final
 * fields set once in the constructor. Every static inflate and bind overload resolves to that
 * layout. They use the default binding component unless the caller gives one.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public abstract class ItemTransListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  protected ItemTransListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIcon, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @NonNull
  public static ItemTransListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both root and attachToRoot are passed through unchanged to the inflation done by
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransListBinding>inflateInternal(inflater, R.layout.item_trans_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the new view unattached until the caller adds
    // it.
    return ViewDataBinding.<ItemTransListBinding>inflateInternal(inflater, R.layout.item_trans_list, null, false, component);
  }

  public static ItemTransListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated and casts the result to this type, so the view should
    // come from item_trans_list.
    return (ItemTransListBinding)bind(component, view, R.layout.item_trans_list);
  }
}
