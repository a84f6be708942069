/*
 * Declares the typed binding for the earphone history record layout. It holds final references to
 * the top bar binding, four ConstraintLayout groups, three images, five divider views and eighteen
 * text views, and also keeps three bindable values: two nullable Boolean flags and the history
 * record view model. The values are written only through abstract setters that a subclass
 * supplies, and are read back through plain getters. Instances come from the inflate overloads,
 * which all reach inflateInternal with R.layout.fragment_earphone_history_record, or from the bind
 * overloads, which wrap a view already inflated from that layout.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.EarphoneHistoryRecordViewModel;

public abstract class FragmentEarphoneHistoryRecordBinding extends ViewDataBinding {
  /**
   * The view fields are filled once in the constructor and never reassigned, so each one refers to
   * the view from a single inflation for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clDeviceInfo;

  @NonNull
  public final ConstraintLayout clHistoryDeviceContainer;

  @NonNull
  public final ViewTopbarBinding clHistoryDeviceTopbar;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clStorehouseInfo;

  @NonNull
  public final ImageView ivEarbudsUpdateHint;

  @NonNull
  public final ImageView ivHistoryDeviceProduct;

  @NonNull
  public final ImageView ivStorehouseUpdateHint;

  /**
   * The line, line1, line2 and storehouse line fields are typed as plain View, since nothing
   * beyond position and visibility is reached through them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View storehouseLine1;

  @NonNull
  public final View storehouseLine2;

  /**
   * Text fields come in name and value pairs, such as tvDeviceName with tvDeviceNameValue and
   * tvStorehouseVersion with tvStorehouseVersionValue; tvPidVid and the three tvHistoryDevice
   * texts have no value partner.
   */
  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameValue;

  @NonNull
  public final TextView tvHistoryDeviceDelete;

  @NonNull
  public final TextView tvHistoryDeviceReconnect;

  @NonNull
  public final TextView tvHistoryDeviceUnbind;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvMacAddressValue;

  @NonNull
  public final TextView tvPidVid;

  @NonNull
  public final TextView tvStorehouseMacAddress;

  @NonNull
  public final TextView tvStorehouseMacAddressValue;

  @NonNull
  public final TextView tvStorehouseName;

  @NonNull
  public final TextView tvStorehouseNameValue;

  @NonNull
  public final TextView tvStorehouseVersion;

  @NonNull
  public final TextView tvStorehouseVersionValue;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * These Boolean objects are null until their setter runs, so code that reads them through the
   * getters must handle null as well as true and false.
   */
  @Bindable
  protected Boolean mShowChargingOta;

  @Bindable
  protected Boolean mShowEarbudsOta;

  /**
   * Held alongside the two flags; the getter returns the last value the subclass setter stored, or
   * null.
   */
  @Bindable
  protected EarphoneHistoryRecordViewModel mEarphoneHistoryRecordViewModel;

  /**
   * Parameters are in alphabetical order of field name, not in view-tree order, so a subclass must
   * pass its views in this order.
   */
  protected FragmentEarphoneHistoryRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDeviceInfo,
      ConstraintLayout clHistoryDeviceContainer, ViewTopbarBinding clHistoryDeviceTopbar,
      ConstraintLayout clInfo, ConstraintLayout clStorehouseInfo, ImageView ivEarbudsUpdateHint,
      ImageView ivHistoryDeviceProduct, ImageView ivStorehouseUpdateHint, View line, View line1,
      View line2, View storehouseLine1, View storehouseLine2, TextView tvDeviceName,
      TextView tvDeviceNameValue, TextView tvHistoryDeviceDelete, TextView tvHistoryDeviceReconnect,
      TextView tvHistoryDeviceUnbind, TextView tvMacAddress, TextView tvMacAddressValue,
      TextView tvPidVid, TextView tvStorehouseMacAddress, TextView tvStorehouseMacAddressValue,
      TextView tvStorehouseName, TextView tvStorehouseNameValue, TextView tvStorehouseVersion,
      TextView tvStorehouseVersionValue, TextView tvVersion, TextView tvVersionValue) {
    // Only the superclass receives the binding component, root and local field count; the
    // remaining arguments are just stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeviceInfo = clDeviceInfo;
    this.clHistoryDeviceContainer = clHistoryDeviceContainer;
    this.clHistoryDeviceTopbar = clHistoryDeviceTopbar;
    this.clInfo = clInfo;
    this.clStorehouseInfo = clStorehouseInfo;
    this.ivEarbudsUpdateHint = ivEarbudsUpdateHint;
    this.ivHistoryDeviceProduct = ivHistoryDeviceProduct;
    this.ivStorehouseUpdateHint = ivStorehouseUpdateHint;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.storehouseLine1 = storehouseLine1;
    this.storehouseLine2 = storehouseLine2;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameValue = tvDeviceNameValue;
    this.tvHistoryDeviceDelete = tvHistoryDeviceDelete;
    this.tvHistoryDeviceReconnect = tvHistoryDeviceReconnect;
    this.tvHistoryDeviceUnbind = tvHistoryDeviceUnbind;
    this.tvMacAddress = tvMacAddress;
    this.tvMacAddressValue = tvMacAddressValue;
    this.tvPidVid = tvPidVid;
    this.tvStorehouseMacAddress = tvStorehouseMacAddress;
    this.tvStorehouseMacAddressValue = tvStorehouseMacAddressValue;
    this.tvStorehouseName = tvStorehouseName;
    this.tvStorehouseNameValue = tvStorehouseNameValue;
    this.tvStorehouseVersion = tvStorehouseVersion;
    this.tvStorehouseVersionValue = tvStorehouseVersionValue;
    this.tvVersion = tvVersion;
    this.tvVersionValue = tvVersionValue;
  }

  /**
   * A subclass implements this and decides whether storing the flag also schedules a rebind.
   */
  public abstract void setShowChargingOta(@Nullable Boolean showChargingOta);

  @Nullable
  public Boolean getShowChargingOta() {
    return mShowChargingOta;
  }

  /**
   * Like the other flag setter, its effect on the views depends on the subclass.
   */
  public abstract void setShowEarbudsOta(@Nullable Boolean showEarbudsOta);

  @Nullable
  public Boolean getShowEarbudsOta() {
    return mShowEarbudsOta;
  }

  /**
   * The subclass setter is where the view model reference is stored for the getter below.
   */
  public abstract void setEarphoneHistoryRecordViewModel(
      @Nullable EarphoneHistoryRecordViewModel earphoneHistoryRecordViewModel);

  @Nullable
  public EarphoneHistoryRecordViewModel getEarphoneHistoryRecordViewModel() {
    return mEarphoneHistoryRecordViewModel;
  }

  @NonNull
  public static FragmentEarphoneHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the new layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarphoneHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns its binding, cast to
    // this type.
    return ViewDataBinding.<FragmentEarphoneHistoryRecordBinding>inflateInternal(inflater, R.layout.fragment_earphone_history_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarphoneHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarphoneHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated view is never attached anywhere.
    return ViewDataBinding.<FragmentEarphoneHistoryRecordBinding>inflateInternal(inflater, R.layout.fragment_earphone_history_record, null, false, component);
  }

  public static FragmentEarphoneHistoryRecordBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarphoneHistoryRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from fragment_earphone_history_record.
    return (FragmentEarphoneHistoryRecordBinding)bind(component, view, R.layout.fragment_earphone_history_record);
  }
}
