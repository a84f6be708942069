/*
 * Provides typed access to the fragment_search_none layout, which exposes one view, the
 * LinearLayout notConnectRel, and no variables. The static inflate and bind overloads route
 * through ViewDataBinding with R.layout.fragment_search_none, and the library builds the concrete
 * subclass that passes the located view to the constructor.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnevo.earbuds.R;

public abstract class FragmentSearchNoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout notConnectRel;

  /**
   * Called only by a subclass, which passes the view already found for R.id.not_Connect_rel.
   */
  protected FragmentSearchNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout notConnectRel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notConnectRel = notConnectRel;
  }

  @NonNull
  public static FragmentSearchNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters; the inflated tree is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSearchNoneBinding>inflateInternal(inflater, R.layout.fragment_search_none, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentSearchNoneBinding>inflateInternal(inflater, R.layout.fragment_search_none, null, false, component);
  }

  public static FragmentSearchNoneBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_search_none; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSearchNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library maps this layout id to this binding type.
    return (FragmentSearchNoneBinding)bind(component, view, R.layout.fragment_search_none);
  }
}
