/*
 * Holds typed references to the views of the fragment_popup_window layout (an included top bar, a
 * RelativeLayout, a TabLayout and a ViewPager2) and one bindable PopupWindowViewModel slot. Every
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's resource id. The forms without a component pass DataBindingUtil's default
 * component. A concrete subclass supplies the view model setter and the rebinding work.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.PopupWindowViewModel;

/**
 * Callers get an instance only from the static factories, because the constructor is protected and
 * the setter abstract.
 */
public abstract class FragmentPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final RelativeLayout rlMarkPop;

  @NonNull
  public final TabLayout tbWallpaperHeader;

  @NonNull
  public final ViewPager2 vp2WallpaperContainer;

  /**
   * Read back by getPopupWindowViewModel; it changes only through the abstract setter, whose
   * subclass body also marks the binding dirty.
   */
  @Bindable
  protected PopupWindowViewModel mPopupWindowViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches. The
   * views are stored exactly as passed, so a null argument stays null in the public final field.
   */
  protected FragmentPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTopbarBinding layoutTopbar,
      RelativeLayout rlMarkPop,
      TabLayout tbWallpaperHeader,
      ViewPager2 vp2WallpaperContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopbar = layoutTopbar;
    this.rlMarkPop = rlMarkPop;
    this.tbWallpaperHeader = tbWallpaperHeader;
    this.vp2WallpaperContainer = vp2WallpaperContainer;
  }

  public abstract void setPopupWindowViewModel(@Nullable PopupWindowViewModel popupWindowViewModel);

  @Nullable
  public PopupWindowViewModel getPopupWindowViewModel() {
    return mPopupWindowViewModel;
  }

  @NonNull
  public static FragmentPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPopupWindowBinding>inflateInternal(inflater, R.layout.fragment_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentPopupWindowBinding>inflateInternal(inflater, R.layout.fragment_popup_window, null, false, component);
  }

  @NonNull
  public static FragmentPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree of fragment_popup_window that is already inflated, instead of
    // inflating a new one.
    return (FragmentPopupWindowBinding)bind(component, view, R.layout.fragment_popup_window);
  }
}
