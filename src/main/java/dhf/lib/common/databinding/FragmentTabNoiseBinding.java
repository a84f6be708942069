/*
 * Declares the binding for the tabbed noise screen: an included top bar, a LinearLayout
 * background, a PlayerView, a TabLayout and a ViewPager2. It has no bindable variable. All inflate
 * and bind overloads target R.layout.fragment_tab_noise, and those without a component fall back
 * to DataBindingUtil.getDefaultComponent().
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dhf.lib.base.ui.PlayerView;
import dhf.lib.common.R;

public abstract class FragmentTabNoiseBinding extends ViewDataBinding {
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final LinearLayout linearBackgroud;

  @NonNull
  public final PlayerView musicPlayer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the pager whose pages the TabLayout above sits beside; the pairing itself is done by
   * callers.
   */
  @NonNull
  public final ViewPager2 vp2WallpaperContainer;

  protected FragmentTabNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTopbarBinding layoutTopbar,
      LinearLayout linearBackgroud,
      PlayerView musicPlayer,
      TabLayout tabLayout,
      ViewPager2 vp2WallpaperContainer) {
    // The views arrive already cast by the subclass; this constructor only stores them in the
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopbar = layoutTopbar;
    this.linearBackgroud = linearBackgroud;
    this.musicPlayer = musicPlayer;
    this.tabLayout = tabLayout;
    this.vp2WallpaperContainer = vp2WallpaperContainer;
  }

  @NonNull
  public static FragmentTabNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component. attachToRoot decides whether
    // the tree is added to root or only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_tab_noise and returns its binding, typed to this class.
    return ViewDataBinding.<FragmentTabNoiseBinding>inflateInternal(inflater, R.layout.fragment_tab_noise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentTabNoiseBinding>inflateInternal(inflater, R.layout.fragment_tab_noise, null, false, component);
  }

  @NonNull
  public static FragmentTabNoiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabNoiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_tab_noise layout, because the result is
    // cast to this type.
    return (FragmentTabNoiseBinding)bind(component, view, R.layout.fragment_tab_noise);
  }
}
