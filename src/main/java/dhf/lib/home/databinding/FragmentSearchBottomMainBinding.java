/*
 * Declares the typed handle for the fragment_search_bottom_main layout. It holds six public view
 * fields, which a subclass constructor fills from the inflated views, and a bindable model
 * reference. The static inflate and bind methods route through the data binding library, which
 * creates the concrete subclass for this layout. Overloads without a component pass the library's
 * default component, and the deprecated overloads take the component typed as Object.
 */
package dhf.lib.home.databinding;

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

import dhf.lib.home.R;
import dhf.lib.home.viewModel.SearchBottomMainModel;

public abstract class FragmentSearchBottomMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnToMaps;

  @NonNull
  public final ImageView icSearchLeftBtn;

  @NonNull
  public final LinearLayout icSearchRightBtn;

  @NonNull
  public final LinearLayout relSearchLeftBtn;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvNotConnected;

  /**
   * Written by the subclass setter and returned by the getter, so it stays null until a model is
   * set.
   */
  @Bindable
  protected SearchBottomMainModel mSearchBottomMainModel;

  /**
   * Stores each view exactly as passed, with no null checks despite the NonNull annotations.
   */
  protected FragmentSearchBottomMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnToMaps, ImageView icSearchLeftBtn, LinearLayout icSearchRightBtn,
      LinearLayout relSearchLeftBtn, TextView tvNavigation, TextView tvNotConnected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToMaps = btnToMaps;
    this.icSearchLeftBtn = icSearchLeftBtn;
    this.icSearchRightBtn = icSearchRightBtn;
    this.relSearchLeftBtn = relSearchLeftBtn;
    this.tvNavigation = tvNavigation;
    this.tvNotConnected = tvNotConnected;
  }

  /**
   * The concrete subclass implements this and is also reached through setVariable with the
   * matching BR id.
   */
  public abstract void setSearchBottomMainModel(@Nullable SearchBottomMainModel searchBottomMainModel);

  @Nullable
  public SearchBottomMainModel getSearchBottomMainModel() {
    return mSearchBottomMainModel;
  }

  @NonNull
  public static FragmentSearchBottomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies the layout
    // parameters, and the flag decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_bottom_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBottomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBottomMainBinding>inflateInternal(inflater, R.layout.fragment_search_bottom_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBottomMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_bottom_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBottomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentSearchBottomMainBinding>inflateInternal(inflater, R.layout.fragment_search_bottom_main, null, false, component);
  }

  public static FragmentSearchBottomMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSearchBottomMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search_bottom_main.
    return (FragmentSearchBottomMainBinding)bind(component, view, R.layout.fragment_search_bottom_main);
  }
}
