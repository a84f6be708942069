/*
 * Connects the fragment_d40_home layout to code. It holds final references to three
 * RelativeLayouts, a device ImageView and a device-name TextView, and a bindable Context slot.
 * Instances come from inflate, which builds the view tree from the layout, or from bind, which
 * wraps a tree already built from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with the
 * fragment_d40_home id. The Context is written through the abstract setter and read back with
 * getContext.
 */
package dhf.lib.home.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;

public abstract class FragmentD40HomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout barrageRel;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RelativeLayout otaRel;

  @NonNull
  public final RelativeLayout wallpaperRel;

  /**
   * Holds the Context the subclass setter last received; it is null until set.
   */
  @Bindable
  protected Context mContext;

  /**
   * The parameters run in the field order barrageRel to wallpaperRel, not in the layout's id
   * order, so each caller must match every view to its parameter by name.
   */
  protected FragmentD40HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout barrageRel, ImageView deviceIcon, TextView deviceName, RelativeLayout otaRel,
      RelativeLayout wallpaperRel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrageRel = barrageRel;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.otaRel = otaRel;
    this.wallpaperRel = wallpaperRel;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentD40HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so the deprecated overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD40HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentD40HomeBinding>inflateInternal(inflater, R.layout.fragment_d40_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentD40HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD40HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root is not added to any container.
    return ViewDataBinding.<FragmentD40HomeBinding>inflateInternal(inflater, R.layout.fragment_d40_home, null, false, component);
  }

  @NonNull
  public static FragmentD40HomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentD40HomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view must be the root of a fragment_d40_home tree.
    return (FragmentD40HomeBinding)bind(component, view, R.layout.fragment_d40_home);
  }
}
