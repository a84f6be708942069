/*
 * Exposes the views of the fragment_jlearbuds_home_modify layout and three bindable variables: a
 * JLearbudsHomeViewModel, a Boolean flag and a String. The static inflate and bind factories go
 * through ViewDataBinding with R.layout.fragment_jlearbuds_home_modify, which yields the binding
 * resolved for that layout. That subclass fills the final view fields through the protected
 * constructor. Each variable pairs a protected field with an abstract setter left to the subclass
 * and a getter here that returns the field as is.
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
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;
import dhf.lib.home.viewModel.JLearbudsHomeViewModel;

public abstract class FragmentJlearbudsHomeModifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clAnc;

  @NonNull
  public final FrameLayout flBattery;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * ivAncOff, ivAncOn and ivAncTrans are declared as ConstraintLayout containers, not images. The
   * ImageViews are the separate fields ending in Value.
   */
  @NonNull
  public final ConstraintLayout ivAncOff;

  @NonNull
  public final ImageView ivAncOffValue;

  @NonNull
  public final ConstraintLayout ivAncOn;

  @NonNull
  public final ImageView ivAncOnValue;

  @NonNull
  public final ConstraintLayout ivAncTrans;

  @NonNull
  public final ImageView ivAncTransValue;

  @NonNull
  public final ImageView ivBigLogo;

  @NonNull
  public final ImageView ivEarbudsUpdateHint;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final TextView tvAnc1;

  @NonNull
  public final TextView tvAnc2;

  @NonNull
  public final TextView tvAncOff;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmwareVersions;

  @NonNull
  public final LinearLayout twoAncRel;

  /**
   * Backing fields for the three variables. Each stays null until its setter runs, and the
   * subclass writes them directly.
   */
  @Bindable
  protected JLearbudsHomeViewModel mJlearbudsHomeViewModel;

  /**
   * This is a boxed Boolean, so readers must treat null as a third state besides true and false.
   */
  @Bindable
  protected Boolean mShowEarbudsOta;

  @Bindable
  protected String mVersions;

  /**
   * Stores the eighteen views as given. The fields are final, so they stay tied to the tree this
   * binding was built over.
   */
  protected FragmentJlearbudsHomeModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clAnc, FrameLayout flBattery, FrameLayout flBottom,
      ConstraintLayout ivAncOff, ImageView ivAncOffValue, ConstraintLayout ivAncOn,
      ImageView ivAncOnValue, ConstraintLayout ivAncTrans, ImageView ivAncTransValue,
      ImageView ivBigLogo, ImageView ivEarbudsUpdateHint, RecyclerView rvFunction, TextView tvAnc1,
      TextView tvAnc2, TextView tvAncOff, TextView tvDeviceName, TextView tvFirmwareVersions,
      LinearLayout twoAncRel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAnc = clAnc;
    this.flBattery = flBattery;
    this.flBottom = flBottom;
    this.ivAncOff = ivAncOff;
    this.ivAncOffValue = ivAncOffValue;
    this.ivAncOn = ivAncOn;
    this.ivAncOnValue = ivAncOnValue;
    this.ivAncTrans = ivAncTrans;
    this.ivAncTransValue = ivAncTransValue;
    this.ivBigLogo = ivBigLogo;
    this.ivEarbudsUpdateHint = ivEarbudsUpdateHint;
    this.rvFunction = rvFunction;
    this.tvAnc1 = tvAnc1;
    this.tvAnc2 = tvAnc2;
    this.tvAncOff = tvAncOff;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersions = tvFirmwareVersions;
    this.twoAncRel = twoAncRel;
  }

  /**
   * Implemented by the subclass; the getter below only reads what that setter stored.
   */
  public abstract void setJlearbudsHomeViewModel(@Nullable JLearbudsHomeViewModel jlearbudsHomeViewModel);

  @Nullable
  public JLearbudsHomeViewModel getJlearbudsHomeViewModel() {
    return mJlearbudsHomeViewModel;
  }

  public abstract void setShowEarbudsOta(@Nullable Boolean showEarbudsOta);

  /**
   * Returns null both before any setter call and after setShowEarbudsOta(null), so unboxing the
   * result directly can throw NullPointerException.
   */
  @Nullable
  public Boolean getShowEarbudsOta() {
    return mShowEarbudsOta;
  }

  public abstract void setVersions(@Nullable String versions);

  @Nullable
  public String getVersions() {
    return mVersions;
  }

  @NonNull
  public static FragmentJlearbudsHomeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJlearbudsHomeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJlearbudsHomeModifyBinding>inflateInternal(inflater, R.layout.fragment_jlearbuds_home_modify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJlearbudsHomeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the XML root's layout params are not resolved
    // against a container and the caller must add the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJlearbudsHomeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJlearbudsHomeModifyBinding>inflateInternal(inflater, R.layout.fragment_jlearbuds_home_modify, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the lookup is keyed by its layout id and the
   * result is cast to this type.
   */
  public static FragmentJlearbudsHomeModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJlearbudsHomeModifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentJlearbudsHomeModifyBinding)bind(component, view, R.layout.fragment_jlearbuds_home_modify);
  }
}
