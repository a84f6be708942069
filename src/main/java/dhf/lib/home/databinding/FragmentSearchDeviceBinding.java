/*
 * Gives typed access to the views of the fragment_search_device layout and holds one bindable
 * view-model reference. The static inflate methods create an instance by inflating that layout
 * through ViewDataBinding. bind attaches to a view that was already inflated from it. Both routes
 * yield an instance of a concrete subclass, which fills the final view fields through the
 * protected constructor. The setter for the view model is abstract, so the subclass decides how a
 * new value is recorded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.SearchDeviceViewModel;

public abstract class FragmentSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flFragmentMap;

  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSearchBlack;

  @NonNull
  public final LinearLayout ivSearchNote;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatusTips;

  @NonNull
  public final TextView tvSearchDeviceLocation;

  /**
   * Holds the last value passed to the subclass setter, or null before any call; the getter below
   * returns it unchanged.
   */
  @Bindable
  protected SearchDeviceViewModel mSearchDeviceViewModel;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the life
   * of the binding. _localFieldCount tells the base class how many observable fields it must
   * track.
   */
  protected FragmentSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, FrameLayout flFragmentMap, FrameLayout flSearchContainer,
      ImageView ivBack, ImageView ivDeviceImg, ImageView ivLocation, ImageView ivSearchBlack,
      LinearLayout ivSearchNote, TextView tvConnectStatus, TextView tvDeviceName,
      TextView tvDeviceStatusTips, TextView tvSearchDeviceLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.flFragmentMap = flFragmentMap;
    this.flSearchContainer = flSearchContainer;
    this.ivBack = ivBack;
    this.ivDeviceImg = ivDeviceImg;
    this.ivLocation = ivLocation;
    this.ivSearchBlack = ivSearchBlack;
    this.ivSearchNote = ivSearchNote;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatusTips = tvDeviceStatusTips;
    this.tvSearchDeviceLocation = tvSearchDeviceLocation;
  }

  public abstract void setSearchDeviceViewModel(@Nullable SearchDeviceViewModel searchDeviceViewModel);

  @Nullable
  public SearchDeviceViewModel getSearchDeviceViewModel() {
    return mSearchDeviceViewModel;
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which is null unless one was set
    // there. The call then gives the same result as the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sound_box_search_device's layout R.layout.fragment_search_device with the
    // given parent. When attachToRoot is false, the parent only supplies layout parameters and the
    // binding's top view stays detached.
    return ViewDataBinding.<FragmentSearchDeviceBinding>inflateInternal(inflater, R.layout.fragment_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the inflated top view has no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentSearchDeviceBinding>inflateInternal(inflater, R.layout.fragment_search_device, null, false, component);
  }

  public static FragmentSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_search_device without inflating again. The cast
    // assumes the base lookup returns a binding for this layout.
    return (FragmentSearchDeviceBinding)bind(component, view, R.layout.fragment_search_device);
  }
}
