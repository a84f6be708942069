/*
 * Exposes the views of the fragment_add_custom_pop layout as typed fields and holds one bindable
 * AddCustomPopViewModel. Callers obtain an instance through inflate or bind. The overloads without
 * a component pass DataBindingUtil's default component to the forms that take one. Those forms
 * return whatever ViewDataBinding produces for this layout id. The view fields are fixed at
 * construction, and the view model is the only value that changes afterwards.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.RoundCornerImageView;
import dhf.lib.common.R;
import dhf.lib.common.viewModule.AddCustomPopViewModel;

public abstract class FragmentAddCustomPopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFileTypeTag;

  @NonNull
  public final ImageView ivTitleColorStyleBlack;

  @NonNull
  public final ImageView ivTitleColorStyleWhite;

  @NonNull
  public final RoundCornerImageView ivWallpaperImg;

  /**
   * This is the only view field marked Nullable, because the subclass passes null when the layout
   * has no topbar view at its slot.
   */
  @Nullable
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final LinearLayout llSetPop;

  @NonNull
  public final TextView tvLocalPop;

  @NonNull
  public final TextView tvPopBackground;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSetPopType;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setAddCustomPopViewModel, which also schedules a rebind, so the
   * getter returns null until that setter has run.
   */
  @Bindable
  protected AddCustomPopViewModel mAddCustomPopViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the binding watches; the
   * views are stored as given, without checks.
   */
  protected FragmentAddCustomPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFileTypeTag, ImageView ivTitleColorStyleBlack, ImageView ivTitleColorStyleWhite,
      RoundCornerImageView ivWallpaperImg, ViewTopbarBinding layoutTopbar,
      LinearLayout llSetPop, TextView tvLocalPop, TextView tvPopBackground, TextView tvSave,
      TextView tvSetPopType, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFileTypeTag = ivFileTypeTag;
    this.ivTitleColorStyleBlack = ivTitleColorStyleBlack;
    this.ivTitleColorStyleWhite = ivTitleColorStyleWhite;
    this.ivWallpaperImg = ivWallpaperImg;
    this.layoutTopbar = layoutTopbar;
    this.llSetPop = llSetPop;
    this.tvLocalPop = tvLocalPop;
    this.tvPopBackground = tvPopBackground;
    this.tvSave = tvSave;
    this.tvSetPopType = tvSetPopType;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the concrete binding can store the value, set its dirty bit and request a
   * rebind in one call.
   */
  public abstract void setAddCustomPopViewModel(@Nullable AddCustomPopViewModel addCustomPopViewModel);

  @Nullable
  public AddCustomPopViewModel getAddCustomPopViewModel() {
    return mAddCustomPopViewModel;
  }

  @NonNull
  public static FragmentAddCustomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so this call behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCustomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<FragmentAddCustomPopBinding>inflateInternal(inflater, R.layout.fragment_add_custom_pop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCustomPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCustomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attach, so the returned view has no parent until the caller
    // adds it.
    return ViewDataBinding.<FragmentAddCustomPopBinding>inflateInternal(inflater, R.layout.fragment_add_custom_pop, null, false, component);
  }

  @NonNull
  public static FragmentAddCustomPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCustomPopBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_add_custom_pop view; the cast depends on this layout id
    // mapping to this binding type.
    return (FragmentAddCustomPopBinding)bind(component, view, R.layout.fragment_add_custom_pop);
  }
}
