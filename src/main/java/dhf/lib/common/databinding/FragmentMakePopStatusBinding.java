/*
 * Gives typed access to the five id-bearing views of the fragment_make_pop_status layout, and
 * creates that binding either by inflating the layout or by attaching to a view that is already
 * inflated. Each overload without a component argument looks up the default component and passes
 * it to its deprecated twin, which hands the layout id to ViewDataBinding. The concrete subclass
 * then fills the final view fields through the protected constructor. No bindable variable is
 * declared, so callers only read views from it.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dhf.lib.base.ui.RoundCornerCacheImgView;
import dhf.lib.common.R;

public abstract class FragmentMakePopStatusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMakePop;

  @NonNull
  public final RoundCornerCacheImgView ivWallpaperImg;

  /**
   * Holds the nested top bar's binding, not its root view; the subclass builds it from the view
   * found under the top bar id, or passes null when the scan found none.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ViewPager2 vp2Container;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0, so none are tracked.
   */
  protected FragmentMakePopStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMakePop, RoundCornerCacheImgView ivWallpaperImg,
      ViewTopbarBinding layoutTopbar, RecyclerView rvItems, ViewPager2 vp2Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMakePop = clMakePop;
    this.ivWallpaperImg = ivWallpaperImg;
    this.layoutTopbar = layoutTopbar;
    this.rvItems = rvItems;
    this.vp2Container = vp2Container;
  }

  @NonNull
  public static FragmentMakePopStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; it only fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakePopStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view and does not
    // receive it as a child.
    return ViewDataBinding.<FragmentMakePopStatusBinding>inflateInternal(inflater, R.layout.fragment_make_pop_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMakePopStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakePopStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new root view detached and without layout params from
    // any parent.
    return ViewDataBinding.<FragmentMakePopStatusBinding>inflateInternal(inflater, R.layout.fragment_make_pop_status, null, false, component);
  }

  public static FragmentMakePopStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMakePopStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding ViewDataBinding produces for this layout id is a
    // subclass of this class.
    return (FragmentMakePopStatusBinding)bind(component, view, R.layout.fragment_make_pop_status);
  }
}
