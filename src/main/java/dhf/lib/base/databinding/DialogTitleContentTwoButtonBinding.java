/*
 * Declares the data binding base type for the dialog_title_content_two_button layout, holding its
 * title, content and two button text views. Its static inflate and bind methods pass the layout id
 * and an optional binding component to ViewDataBinding, which builds the binding and returns it
 * cast to this type. The overloads without a component use the default component from
 * DataBindingUtil.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.R;

public abstract class DialogTitleContentTwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses call this with the four views already located. _localFieldCount is the number of
   * observable fields the subclass watches, and it is passed straight to ViewDataBinding.
   */
  protected DialogTitleContentTwoButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLeft, TextView btnRight, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTitleContentTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component has been set on DataBindingUtil, which is null if none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static DialogTitleContentTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and builds the binding for it. attachToRoot
    // has the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<DialogTitleContentTwoButtonBinding>inflateInternal(inflater, R.layout.dialog_title_content_two_button, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTitleContentTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @Deprecated
  @NonNull
  public static DialogTitleContentTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<DialogTitleContentTwoButtonBinding>inflateInternal(inflater, R.layout.dialog_title_content_two_button, null, false, component);
  }

  public static DialogTitleContentTwoButtonBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static DialogTitleContentTwoButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id from the given view. The cast
    // fails with ClassCastException if the result is not of this type.
    return (DialogTitleContentTwoButtonBinding)bind(component, view, R.layout.dialog_title_content_two_button);
  }
}
