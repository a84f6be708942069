/*
 * Provides typed access to the fragment_none_device_dhf layout. It holds ten final view fields:
 * three RecyclerViews, a BannerViewPager, two ImageViews, three TextViews and a LinearLayout. It
 * also holds one bindable variable, mNoneDeviceViewModel, of type NoneDeviceViewModel. Its setter
 * is abstract and is supplied by the concrete subclass, while the getter here returns whatever was
 * last stored. The static inflate and bind factories route through ViewDataBinding with
 * R.layout.fragment_none_device_dhf, and the library then builds the subclass, which passes the
 * located views to the protected constructor.
 */
package com.ixnevo.earbuds.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.R;

import dhf.lib.home.viewModel.NoneDeviceViewModel;

public abstract class FragmentNoneDeviceDhfBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiTextIcon;

  @NonNull
  public final com.zhpan.bannerview.BannerViewPager banner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDeviceList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvIconList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTransList;

  @NonNull
  public final ImageView titleAdd;

  @NonNull
  public final ImageView titleAvatar;

  @NonNull
  public final TextView titleHiText;

  @NonNull
  public final TextView titleUserNameText;

  @NonNull
  public final LinearLayout transRel;

  /**
   * Protected so the subclass setter can write it directly; it stays null until a view model is
   * set.
   */
  @Bindable
  protected NoneDeviceViewModel mNoneDeviceViewModel;

  /**
   * The subclass supplies the views in this parameter order. Same-typed parameters, such as the
   * three RecyclerViews, depend entirely on that order to land in the right fields.
   */
  protected FragmentNoneDeviceDhfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aiTextIcon, com.zhpan.bannerview.BannerViewPager banner,
      RecyclerView rvDeviceList, RecyclerView rvIconList, RecyclerView rvTransList,
      ImageView titleAdd, ImageView titleAvatar, TextView titleHiText, TextView titleUserNameText,
      LinearLayout transRel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiTextIcon = aiTextIcon;
    this.banner = banner;
    this.rvDeviceList = rvDeviceList;
    this.rvIconList = rvIconList;
    this.rvTransList = rvTransList;
    this.titleAdd = titleAdd;
    this.titleAvatar = titleAvatar;
    this.titleHiText = titleHiText;
    this.titleUserNameText = titleUserNameText;
    this.transRel = transRel;
  }

  /**
   * Callers can also reach this through setVariable with the matching variable id, which the
   * subclass routes here.
   */
  public abstract void setNoneDeviceViewModel(@Nullable NoneDeviceViewModel noneDeviceViewModel);

  @Nullable
  public NoneDeviceViewModel getNoneDeviceViewModel() {
    // Returns null until setNoneDeviceViewModel or setVariable has stored a model.
    return mNoneDeviceViewModel;
  }

  @NonNull
  public static FragmentNoneDeviceDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNoneDeviceDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false; passing true adds the
    // inflated tree to root.
    return ViewDataBinding.<FragmentNoneDeviceDhfBinding>inflateInternal(inflater, R.layout.fragment_none_device_dhf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoneDeviceDhfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container-derived layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNoneDeviceDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is detached.
    return ViewDataBinding.<FragmentNoneDeviceDhfBinding>inflateInternal(inflater, R.layout.fragment_none_device_dhf, null, false, component);
  }

  public static FragmentNoneDeviceDhfBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_none_device_dhf; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNoneDeviceDhfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping R.layout.fragment_none_device_dhf to this binding
    // type.
    return (FragmentNoneDeviceDhfBinding)bind(component, view, R.layout.fragment_none_device_dhf);
  }
}
