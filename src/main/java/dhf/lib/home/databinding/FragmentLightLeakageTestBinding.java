/*
 * Declares the view handles for the light leakage test layout: a test Button, a nested top bar
 * binding and three TextViews for the green, infrared and red values. There is no bindable
 * variable. Static inflate and bind overloads all route to the data binding library with
 * R.layout.fragment_light_leakage_test, which builds the concrete subclass.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

/**
 * Binding for fragment_light_leakage_test: test button and the green/infrared/red values.
 */
public abstract class FragmentLightLeakageTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTest;

  /**
   * Nested binding for the included top bar layout; its child views are its own fields.
   */
  @NonNull
  public final ViewTopbarBinding topbar;

  @NonNull
  public final TextView tvGreenValue;

  @NonNull
  public final TextView tvInfraredValue;

  @NonNull
  public final TextView tvRedValue;

  /**
   * Receives the views from the concrete subclass in a fixed order and keeps each in a public
   * final field.
   */
  protected FragmentLightLeakageTestBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnTest, ViewTopbarBinding topbar, TextView tvGreenValue, TextView tvInfraredValue, TextView tvRedValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTest = btnTest;
    this.topbar = topbar;
    this.tvGreenValue = tvGreenValue;
    this.tvInfraredValue = tvInfraredValue;
    this.tvRedValue = tvRedValue;
  }

  @NonNull
  public static FragmentLightLeakageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentLightLeakageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root at once; false leaves adding the view to
    // the caller.
    return ViewDataBinding.<FragmentLightLeakageTestBinding>inflateInternal(inflater, R.layout.fragment_light_leakage_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLightLeakageTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentLightLeakageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved here.
    return ViewDataBinding.<FragmentLightLeakageTestBinding>inflateInternal(inflater, R.layout.fragment_light_leakage_test, null, false, component);
  }

  public static FragmentLightLeakageTestBinding bind(@NonNull View view) {
    // Uses the default component; the view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentLightLeakageTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result, which is typed as the general binding class.
    return (FragmentLightLeakageTestBinding)bind(component, view, R.layout.fragment_light_leakage_test);
  }
}
