/*
 * Exposes typed references to five views of the fragment_d40_home_dhf layout, plus one bindable
 * Context variable. The constructor fixes the view references, and the abstract setContext is left
 * to a subclass. The static inflate and bind methods resolve the layout id through the data
 * binding library, using the default component unless a deprecated overload supplies one.
 */
package com.ixnevo.earbuds.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;

public abstract class FragmentD40HomeDhfBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout barrageRel;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RelativeLayout otaRel;

  @NonNull
  public final RelativeLayout wallpaperRel;

  /**
   * Null until setContext runs; getContext returns it unchanged, so callers must handle null.
   */
  @Bindable
  protected Context mContext;

  /**
   * Three parameters share the RelativeLayout type, so a subclass that passes them in the wrong
   * order still compiles but binds the wrong view to each field.
   */
  protected FragmentD40HomeDhfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout barrageRel, ImageView deviceIcon, TextView deviceName, RelativeLayout otaRel,
      RelativeLayout wallpaperRel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrageRel = barrageRel;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.otaRel = otaRel;
    this.wallpaperRel = wallpaperRel;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentD40HomeDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD40HomeDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentD40HomeDhfBinding>inflateInternal(inflater, R.layout.fragment_d40_home_dhf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentD40HomeDhfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD40HomeDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentD40HomeDhfBinding>inflateInternal(inflater, R.layout.fragment_d40_home_dhf, null, false, component);
  }

  public static FragmentD40HomeDhfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentD40HomeDhfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_d40_home_dhf.
    return (FragmentD40HomeDhfBinding)bind(component, view, R.layout.fragment_d40_home_dhf);
  }
}
