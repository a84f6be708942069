/*
 * Binding class for the fragment_help_and_feedback layout. It keeps final references to a feedback
 * image, a nested top-bar binding, a RecyclerView for common problems and a title, and holds one
 * bindable HelpAndFeedbackViewModel. The static inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_help_and_feedback. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the fields through the
 * protected constructor and implements the view-model setter.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.common.R;
import dhf.lib.common.viewModule.HelpAndFeedbackViewModel;

public abstract class FragmentHelpAndFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFeedback;

    /**
     * A binding object for the top bar rather than a View. Its views are reached through this
     * nested binding.
     */
    @NonNull
    public final ViewTopbarBinding layoutTopbar;

    @NonNull
    public final RecyclerView rvCommonProblemList;

    @NonNull
    public final TextView tvTitle;

    /**
     * Null until the subclass setter stores a model, so the getter below may return null.
     */
    @Bindable
    protected HelpAndFeedbackViewModel mHelpAndFeedbackViewModel;

    /**
     * The field values come from the subclass's mapped binding array. _localFieldCount is 0 for
     * this layout's subclass, because nothing here is observed.
     */
    protected FragmentHelpAndFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivFeedback, ViewTopbarBinding layoutTopbar, RecyclerView rvCommonProblemList,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFeedback = ivFeedback;
        this.layoutTopbar = layoutTopbar;
        this.rvCommonProblemList = rvCommonProblemList;
        this.tvTitle = tvTitle;
    }

    public abstract void setHelpAndFeedbackViewModel(@Nullable HelpAndFeedbackViewModel helpAndFeedbackViewModel);

    @Nullable
    public HelpAndFeedbackViewModel getHelpAndFeedbackViewModel() {
        return mHelpAndFeedbackViewModel;
    }

    @NonNull
    public static FragmentHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the registered default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root straight away, as with
        // LayoutInflater.
        return ViewDataBinding.<FragmentHelpAndFeedbackBinding>inflateInternal(inflater, R.layout.fragment_help_and_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root's layout params are not resolved until the view is
        // attached.
        return ViewDataBinding.<FragmentHelpAndFeedbackBinding>inflateInternal(inflater, R.layout.fragment_help_and_feedback, null, false, component);
    }

    @NonNull
    public static FragmentHelpAndFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentHelpAndFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view was inflated from fragment_help_and_feedback.
        return (FragmentHelpAndFeedbackBinding)bind(component, view, R.layout.fragment_help_and_feedback);
    }
}
