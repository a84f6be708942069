/*
 * Gives typed access to the fragment_modify_password views, together with one bindable
 * ModifyPwdViewModel slot. Those views are three password rows (each a container, an EditText and
 * an ImageView), a confirm button and the nested top bar binding. The subclass fills the final
 * fields through the protected constructor and implements the view model setter; the getter here
 * returns whatever that setter last stored. The static inflate and bind overloads create the
 * binding from the layout id, and the ones without a component argument look up the default
 * component first.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.ModifyPwdViewModel;

public abstract class FragmentModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clNewPassword;

  @NonNull
  public final ConstraintLayout clOldPassword;

  @NonNull
  public final ConstraintLayout clVerifyPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etVerifyPassword;

  @NonNull
  public final ImageView ivNewHidePassword;

  @NonNull
  public final ImageView ivOldHidePassword;

  @NonNull
  public final ImageView ivVerifyHidePassword;

  /**
   * Holds the nested top bar binding instead of a view; the subclass passes null if the scan found
   * no view under that id.
   */
  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  /**
   * Null until setModifyPwdViewModel runs; only the reference is kept.
   */
  @Bindable
  protected ModifyPwdViewModel mModifyPwdViewModel;

  /**
   * Arguments follow field declaration order, not layout order. Several have the same type (three
   * EditText, three ImageView, three ConstraintLayout), so a subclass that passes them in the
   * wrong order still compiles and silently puts views in the wrong fields.
   */
  protected FragmentModifyPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ConstraintLayout clNewPassword,
      ConstraintLayout clOldPassword, ConstraintLayout clVerifyPassword, EditText etNewPassword,
      EditText etOldPassword, EditText etVerifyPassword, ImageView ivNewHidePassword,
      ImageView ivOldHidePassword, ImageView ivVerifyHidePassword, ViewTopbarBinding layoutTopbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clNewPassword = clNewPassword;
    this.clOldPassword = clOldPassword;
    this.clVerifyPassword = clVerifyPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.ivNewHidePassword = ivNewHidePassword;
    this.ivOldHidePassword = ivOldHidePassword;
    this.ivVerifyHidePassword = ivVerifyHidePassword;
    this.layoutTopbar = layoutTopbar;
  }

  /**
   * The subclass implements this and also routes setVariable calls carrying this variable's BR id
   * here.
   */
  public abstract void setModifyPwdViewModel(@Nullable ModifyPwdViewModel modifyPwdViewModel);

  @Nullable
  public ModifyPwdViewModel getModifyPwdViewModel() {
    // Returns null before any view model has been set.
    return mModifyPwdViewModel;
  }

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params; the inflated view is not added to
    // it.
    return ViewDataBinding.<FragmentModifyPasswordBinding>inflateInternal(inflater, R.layout.fragment_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as above, but without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached and without parent layout params.
    return ViewDataBinding.<FragmentModifyPasswordBinding>inflateInternal(inflater, R.layout.fragment_modify_password, null, false, component);
  }

  public static FragmentModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is this class's subclass.
    return (FragmentModifyPasswordBinding)bind(component, view, R.layout.fragment_modify_password);
  }
}
