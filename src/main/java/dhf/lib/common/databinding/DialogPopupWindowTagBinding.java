/*
 * Declares the typed view fields of the dialog_popup_window_tag layout and the static entry points
 * that create or attach a binding for it. Every inflate and bind overload funnels into
 * ViewDataBinding, which picks the concrete subclass for the layout id and fills these fields
 * through the protected constructor. The shorter overloads pass DataBindingUtil's default
 * component.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.R;

public abstract class DialogPopupWindowTagBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelectTag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDropDownToSelect;

  @NonNull
  public final RecyclerView rlThemes;

  @NonNull
  public final RelativeLayout rlThemesContainer;

  @NonNull
  public final TextView tvDropDownToSelect;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTag;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast by the subclass, in an order that must match this parameter list.
   */
  protected DialogPopupWindowTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelectTag,
      ImageView ivClose,
      ImageView ivDropDownToSelect,
      RecyclerView rlThemes,
      RelativeLayout rlThemesContainer,
      TextView tvDropDownToSelect,
      TextView tvSubmit,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectTag = clSelectTag;
    this.ivClose = ivClose;
    this.ivDropDownToSelect = ivDropDownToSelect;
    this.rlThemes = rlThemes;
    this.rlThemesContainer = rlThemesContainer;
    this.tvDropDownToSelect = tvDropDownToSelect;
    this.tvSubmit = tvSubmit;
    this.tvTag = tvTag;
  }

  @NonNull
  public static DialogPopupWindowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopupWindowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it. The type argument
    // only fixes the return type.
    return ViewDataBinding.<DialogPopupWindowTagBinding>inflateInternal(inflater, R.layout.dialog_popup_window_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopupWindowTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopupWindowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<DialogPopupWindowTagBinding>inflateInternal(inflater, R.layout.dialog_popup_window_tag, null, false, component);
  }

  @NonNull
  public static DialogPopupWindowTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopupWindowTagBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the view's layout. The cast holds when the view
    // was inflated from dialog_popup_window_tag.
    return (DialogPopupWindowTagBinding)bind(component, view, R.layout.dialog_popup_window_tag);
  }
}
