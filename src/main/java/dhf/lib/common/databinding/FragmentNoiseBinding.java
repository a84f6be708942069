/*
 * Gives typed access to the fragment_noise layout's only id-bearing view besides its root, a
 * RecyclerView, plus one bindable WhiteNoiseViewModel slot. The static inflate and bind methods
 * pass the layout id to ViewDataBinding and return the subclass, which fills the field through the
 * protected constructor and implements the view model setter. Overloads without a component
 * argument look up the default component and delegate to the deprecated ones that take it.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.WhiteNoiseViewModel;

public abstract class FragmentNoiseBinding extends ViewDataBinding {
  /**
   * Typed as RecyclerView; code using it must treat it as one, whatever its name says.
   */
  @NonNull
  public final RecyclerView vp2WallpaperContainer;

  /**
   * Null until setWhiteNoiseViewModel stores a reference; the getter returns it unchanged.
   */
  @Bindable
  protected WhiteNoiseViewModel mWhiteNoiseViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are watched.
   */
  protected FragmentNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vp2WallpaperContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vp2WallpaperContainer = vp2WallpaperContainer;
  }

  /**
   * The subclass implements this and routes setVariable calls carrying this variable's id here.
   */
  public abstract void setWhiteNoiseViewModel(@Nullable WhiteNoiseViewModel whiteNoiseViewModel);

  @Nullable
  public WhiteNoiseViewModel getWhiteNoiseViewModel() {
    return mWhiteNoiseViewModel;
  }

  @NonNull
  public static FragmentNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and does not get the view as a
    // child.
    return ViewDataBinding.<FragmentNoiseBinding>inflateInternal(inflater, R.layout.fragment_noise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root view detached.
    return ViewDataBinding.<FragmentNoiseBinding>inflateInternal(inflater, R.layout.fragment_noise, null, false, component);
  }

  public static FragmentNoiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding produced for this layout id is this class's subclass.
    return (FragmentNoiseBinding)bind(component, view, R.layout.fragment_noise);
  }
}
