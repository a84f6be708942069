/*
 * Binds the fragment_feedback layout. Final fields hold its views, layoutTopbar holds the nested
 * binding of an included top-bar layout, and one bindable variable holds a
 * HelpAndFeedbackViewModel. Static inflate and bind factories resolve the layout through
 * ViewDataBinding, using DataBindingUtil's default component, and a concrete subclass supplies the
 * setter.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContactWay;

  @NonNull
  public final EditText etContent;

  /**
   * Unlike the other fields, this is a binding object rather than a view; the included layout's
   * views are reached through its own fields.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  @NonNull
  public final LinearLayout llSubmitFeedback;

  @NonNull
  public final LinearLayout llSubmitFeedbackSuccess;

  @NonNull
  public final RelativeLayout rlDeviceType;

  @NonNull
  public final RelativeLayout rlProblemType;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvContactWay;

  @NonNull
  public final TextView tvDeviceText;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvProblemAndSuggestion;

  @NonNull
  public final TextView tvProblemType;

  @NonNull
  public final TextView tvProblemTypeText;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Set through the abstract setter and returned unchanged by the getter, so it may be null.
   */
  @Bindable
  protected HelpAndFeedbackViewModel mHelpAndFeedbackViewModel;

  /**
   * Views arrive in the same order as the fields, and each is assigned by position, so a subclass
   * must pass them in exactly this order.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etContactWay, EditText etContent, ViewTopbarBinding layoutTopbar,
      LinearLayout llSubmitFeedback, LinearLayout llSubmitFeedbackSuccess,
      RelativeLayout rlDeviceType, RelativeLayout rlProblemType, RecyclerView rvPhoto,
      TextView tvContactWay, TextView tvDeviceText, TextView tvDeviceType,
      TextView tvProblemAndSuggestion, TextView tvProblemType, TextView tvProblemTypeText,
      TextView tvTextNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContactWay = etContactWay;
    this.etContent = etContent;
    this.layoutTopbar = layoutTopbar;
    this.llSubmitFeedback = llSubmitFeedback;
    this.llSubmitFeedbackSuccess = llSubmitFeedbackSuccess;
    this.rlDeviceType = rlDeviceType;
    this.rlProblemType = rlProblemType;
    this.rvPhoto = rvPhoto;
    this.tvContactWay = tvContactWay;
    this.tvDeviceText = tvDeviceText;
    this.tvDeviceType = tvDeviceType;
    this.tvProblemAndSuggestion = tvProblemAndSuggestion;
    this.tvProblemType = tvProblemType;
    this.tvProblemTypeText = tvProblemTypeText;
    this.tvTextNum = tvTextNum;
  }

  /**
   * What setting the view model does to the views is left to the subclass.
   */
  public abstract void setHelpAndFeedbackViewModel(
      @Nullable HelpAndFeedbackViewModel helpAndFeedbackViewModel);

  @Nullable
  public HelpAndFeedbackViewModel getHelpAndFeedbackViewModel() {
    return mHelpAndFeedbackViewModel;
  }

  /**
   * Inflates fragment_feedback under root, attaching it only when attachToRoot is true, with the
   * default binding component.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  /**
   * Wraps an existing root view inflated from fragment_feedback rather than inflating a new one.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_feedback, whose layout id
    // tells the base class which binding to create.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
