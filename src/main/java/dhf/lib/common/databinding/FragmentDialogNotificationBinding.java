/*
 * Gives typed access to the views of the fragment_dialog_notification layout and holds its two
 * bindable variables, a DialogNotificationViewModel and a Boolean noImage. The views are a rounded
 * wallpaper image, the bindings of an included notification item and an included top bar, and a
 * text view. The static inflate and bind methods create or wrap the layout and return a concrete
 * subclass that implements the setters. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.RoundCornerCacheImgView;
import dhf.lib.common.R;
import dhf.lib.common.viewModule.DialogNotificationViewModel;

public abstract class FragmentDialogNotificationBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerCacheImgView ivWallpaperImg;

  @NonNull
  public final ItemNotificationBinding layoutItem;

  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final TextView resoneText;

  /**
   * Holds the last model given to the subclass setter and stays null until one is set.
   */
  @Bindable
  protected DialogNotificationViewModel mDialogNotificationViewModel;

  /**
   * Kept as a boxed Boolean so it can be null; the implementation reads null the same as false
   * when it picks view visibility.
   */
  @Bindable
  protected Boolean mNoImage;

  protected FragmentDialogNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundCornerCacheImgView ivWallpaperImg, ItemNotificationBinding layoutItem,
      ViewTopbarBinding layoutTopbar, TextView resoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWallpaperImg = ivWallpaperImg;
    this.layoutItem = layoutItem;
    this.layoutTopbar = layoutTopbar;
    this.resoneText = resoneText;
  }

  /**
   * Abstract so the concrete binding decides whether a new model needs a rebind.
   */
  public abstract void setDialogNotificationViewModel(
      @Nullable DialogNotificationViewModel dialogNotificationViewModel);

  @Nullable
  public DialogNotificationViewModel getDialogNotificationViewModel() {
    return mDialogNotificationViewModel;
  }

  /**
   * Abstract because the concrete binding must also mark itself dirty and request a rebind, since
   * the layout's visibility depends on this value.
   */
  public abstract void setNoImage(@Nullable Boolean noImage);

  @Nullable
  public Boolean getNoImage() {
    return mNoImage;
  }

  @NonNull
  public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and attachToRoot decides whether the inflated view is
    // added to it.
    return ViewDataBinding.<FragmentDialogNotificationBinding>inflateInternal(inflater, R.layout.fragment_dialog_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentDialogNotificationBinding>inflateInternal(inflater, R.layout.fragment_dialog_notification, null, false, component);
  }

  public static FragmentDialogNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from fragment_dialog_notification.
    return (FragmentDialogNotificationBinding)bind(component, view, R.layout.fragment_dialog_notification);
  }
}
