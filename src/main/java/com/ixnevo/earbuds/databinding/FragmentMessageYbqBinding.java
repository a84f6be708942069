/*
 * Provides typed access to the views of the fragment_message_ybq layout: eleven final fields hold
 * two BannerViewPager views, two RecyclerViews and seven TextViews. It declares no layout
 * variables. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource id, and each bind overload ends in ViewDataBinding.bind. The data binding library
 * resolves that id to a concrete subclass such as FragmentMessageYbqBindingImpl. That subclass
 * locates the views and passes them to the protected constructor, so the fields are set once and
 * never change.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnevo.earbuds.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentMessageYbqBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final BannerViewPager bannerViewVideo;

  @NonNull
  public final TextView chanping;

  @NonNull
  public final TextView chanpingAdd;

  @NonNull
  public final RecyclerView frequentlyRecyclerview;

  @NonNull
  public final TextView frequentlySkedQuestion;

  @NonNull
  public final TextView frequentlySkedQuestionAdd;

  @NonNull
  public final TextView layoutTopbar;

  @NonNull
  public final RecyclerView productRecyclerview;

  @NonNull
  public final TextView textStyle;

  @NonNull
  public final TextView textStyleAdd;

  /**
   * Only a subclass calls this, after it has already found every view in the inflated tree. Each
   * argument is stored unchanged. _localFieldCount is handed to ViewDataBinding as the number of
   * observable fields to track; the shown subclass passes 0.
   */
  protected FragmentMessageYbqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, BannerViewPager bannerViewVideo, TextView chanping,
      TextView chanpingAdd, RecyclerView frequentlyRecyclerview, TextView frequentlySkedQuestion,
      TextView frequentlySkedQuestionAdd, TextView layoutTopbar, RecyclerView productRecyclerview,
      TextView textStyle, TextView textStyleAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.bannerViewVideo = bannerViewVideo;
    this.chanping = chanping;
    this.chanpingAdd = chanpingAdd;
    this.frequentlyRecyclerview = frequentlyRecyclerview;
    this.frequentlySkedQuestion = frequentlySkedQuestion;
    this.frequentlySkedQuestionAdd = frequentlySkedQuestionAdd;
    this.layoutTopbar = layoutTopbar;
    this.productRecyclerview = productRecyclerview;
    this.textStyle = textStyle;
    this.textStyleAdd = textStyleAdd;
  }

  @NonNull
  public static FragmentMessageYbqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide component from DataBindingUtil.getDefaultComponent(), which
    // stays null unless the app registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMessageYbqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself; when true, the inflated tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_ybq, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageYbqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMessageYbqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_ybq, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_message_ybq; it goes through the same lookup as
   * inflate but does not inflate anything.
   */
  public static FragmentMessageYbqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMessageYbqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding class registered for
    // R.layout.fragment_message_ybq.
    return (FragmentMessageYbqBinding)bind(component, view, R.layout.fragment_message_ybq);
  }
}
