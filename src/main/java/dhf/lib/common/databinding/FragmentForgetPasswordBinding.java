/*
 * Binding class for the fragment_forget_password layout: it keeps final references to that
 * layout's views and to two nested bindings, the toolbar and the SMS-code block, and carries one
 * bindable LoginViewModel. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_forget_password.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the view references through the protected constructor. It also
 * implements setLoginViewModel, which marks the binding dirty so the model is pushed into the
 * nested bindings.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.ui.UserAgreementView;
import dhf.lib.common.viewModule.LoginViewModel;

public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ConstraintLayout clForgetPassword;

    @NonNull
    public final ConstraintLayout clVerifyPassword;

    @NonNull
    public final EditText etForgetPassword;

    @NonNull
    public final EditText etVerifyPassword;

    /**
     * A nested binding for the included toolbar layout, not a View. Reach that layout's views and
     * its own variables through this object rather than through findViewById on the root.
     */
    @NonNull
    public final LayoutToolbarBinding include;

    @NonNull
    public final ImageView ivForgetHidePassword;

    @NonNull
    public final ImageView ivVerifyHidePassword;

    /**
     * The nested binding of the included SMS-code layout. The subclass hands it the
     * LoginViewModel's SMS-code view model during each rebind.
     */
    @NonNull
    public final LayoutGetSmsCodeNewBinding layoutSmsCode;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvTips1;

    @NonNull
    public final UserAgreementView userAgreementView;

    /**
     * Written only by the subclass's setLoginViewModel. It stays null until that setter runs, so
     * getLoginViewModel can return null.
     */
    @Bindable
    protected LoginViewModel mLoginViewModel;

    /**
     * _localFieldCount is the number of observable slots the base ViewDataBinding reserves. The
     * concrete subclass passes 2, one for each nested binding. The remaining arguments are the
     * views that the subclass took from its mapped binding array.
     */
    protected FragmentForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnConfirm, ConstraintLayout clForgetPassword, ConstraintLayout clVerifyPassword,
        EditText etForgetPassword, EditText etVerifyPassword, LayoutToolbarBinding include,
        ImageView ivForgetHidePassword, ImageView ivVerifyHidePassword,
        LayoutGetSmsCodeNewBinding layoutSmsCode, View topView, TextView tvTips1,
        UserAgreementView userAgreementView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.clForgetPassword = clForgetPassword;
        this.clVerifyPassword = clVerifyPassword;
        this.etForgetPassword = etForgetPassword;
        this.etVerifyPassword = etVerifyPassword;
        this.include = include;
        this.ivForgetHidePassword = ivForgetHidePassword;
        this.ivVerifyHidePassword = ivVerifyHidePassword;
        this.layoutSmsCode = layoutSmsCode;
        this.topView = topView;
        this.tvTips1 = tvTips1;
        this.userAgreementView = userAgreementView;
    }

    /**
     * The implementation stores the model, sets a dirty flag and schedules a rebind. Passing null
     * is allowed and clears the view models of both nested bindings on the next pass.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was registered through DataBindingUtil.setDefaultComponent,
        // which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot behaves as in LayoutInflater.inflate: when true, the inflated tree is added
        // to root immediately.
        return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view gets no layout params from a
        // parent until it is added somewhere.
        return ViewDataBinding.<FragmentForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, null, false, component);
    }

    @NonNull
    public static FragmentForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of a fragment_forget_password inflation.
        return (FragmentForgetPasswordBinding)bind(component, view, R.layout.fragment_forget_password);
    }
}
