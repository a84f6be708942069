/*
 * Declares the typed handle for the fragment_search_bottom_ring layout. It exposes three left,
 * middle and right groups, each made of a container, an image and a text view, together with the
 * enclosing FrameLayout and a bindable model reference. A subclass constructor assigns every view
 * field once. The static inflate and bind overloads pass either the library's default component or
 * a caller's component to the data binding library, which creates the concrete subclass for this
 * layout.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.SearchBottomRingModel;

public abstract class FragmentSearchBottomRingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRingLeft;

  @NonNull
  public final ImageView btnRingMiddle;

  @NonNull
  public final ImageView btnRingRight;

  /**
   * The concrete subclass fills this from slot 0, so it is the layout's root view as well as a
   * named field.
   */
  @NonNull
  public final FrameLayout flRing;

  @NonNull
  public final LinearLayout relRingLeft;

  @NonNull
  public final LinearLayout relRingMiddle;

  @NonNull
  public final LinearLayout relRingRight;

  @NonNull
  public final TextView tvRingLeft;

  @NonNull
  public final TextView tvRingMiddle;

  @NonNull
  public final TextView tvRingRight;

  /**
   * Null until the subclass setter stores a model, and the getter returns it unchanged.
   */
  @Bindable
  protected SearchBottomRingModel mSearchBottomRingModel;

  /**
   * The views are assigned in declaration order with no checks. Callers must pass them in exactly
   * the parameter order, because several share a type and would otherwise be swapped silently.
   */
  protected FragmentSearchBottomRingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnRingLeft, ImageView btnRingMiddle,
      ImageView btnRingRight, FrameLayout flRing, LinearLayout relRingLeft,
      LinearLayout relRingMiddle, LinearLayout relRingRight, TextView tvRingLeft,
      TextView tvRingMiddle, TextView tvRingRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRingLeft = btnRingLeft;
    this.btnRingMiddle = btnRingMiddle;
    this.btnRingRight = btnRingRight;
    this.flRing = flRing;
    this.relRingLeft = relRingLeft;
    this.relRingMiddle = relRingMiddle;
    this.relRingRight = relRingRight;
    this.tvRingLeft = tvRingLeft;
    this.tvRingMiddle = tvRingMiddle;
    this.tvRingRight = tvRingRight;
  }

  /**
   * Implemented by the concrete subclass and also reached through setVariable with the matching BR
   * id.
   */
  public abstract void setSearchBottomRingModel(@Nullable SearchBottomRingModel searchBottomRingModel);

  @Nullable
  public SearchBottomRingModel getSearchBottomRingModel() {
    return mSearchBottomRingModel;
  }

  @NonNull
  public static FragmentSearchBottomRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_bottom_ring, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBottomRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentSearchBottomRingBinding>inflateInternal(inflater, R.layout.fragment_search_bottom_ring, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBottomRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_search_bottom_ring, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBottomRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<FragmentSearchBottomRingBinding>inflateInternal(inflater, R.layout.fragment_search_bottom_ring, null, false, component);
  }

  public static FragmentSearchBottomRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSearchBottomRingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_search_bottom_ring inflation.
    return (FragmentSearchBottomRingBinding)bind(component, view, R.layout.fragment_search_bottom_ring);
  }
}
