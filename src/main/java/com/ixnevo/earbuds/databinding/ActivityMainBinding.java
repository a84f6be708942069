/*
 * Abstract data-binding class for the main layout. It exposes typed references to the bottom
 * navigation, its container, the root ConstraintLayout, a toolbar, a text view and the ViewPager2,
 * and it has no bindable variables. The static inflate and bind methods create or look up
 * instances for R.layout.activity_main, and the generated subclass fills the fields.
 */
package com.ixnevo.earbuds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixnevo.earbuds.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bnvHomeBottomBar;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final RelativeLayout rlHomeBottomBar;

  @NonNull
  public final LinearLayout toolbarHome;

  @NonNull
  public final TextView tvTranslatorsNew;

  @NonNull
  public final ViewPager2 vpEarphoneHome;

  /**
   * The subclass passes in the views it took from the mapped view array; _localFieldCount gives
   * the number of observable slots, and the subclass passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnvHomeBottomBar, ConstraintLayout clRootView,
      RelativeLayout rlHomeBottomBar, LinearLayout toolbarHome, TextView tvTranslatorsNew,
      ViewPager2 vpEarphoneHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnvHomeBottomBar = bnvHomeBottomBar;
    this.clRootView = clRootView;
    this.rlHomeBottomBar = rlHomeBottomBar;
    this.toolbarHome = toolbarHome;
    this.tvTranslatorsNew = tvTranslatorsNew;
    this.vpEarphoneHome = vpEarphoneHome;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload below inflates by layout id and attaches
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an already-inflated view for activity_main and casts it.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
