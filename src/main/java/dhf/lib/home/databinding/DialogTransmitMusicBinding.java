/*
 * Gives typed access to the four views of the dialog_transmit_music layout: a CircleProgressView
 * and three text views for the title, the progress text and cancel. Callers get an instance from a
 * static inflate or bind method. Each non-deprecated overload supplies DataBindingUtil's default
 * component and forwards to the matching deprecated overload, and those overloads reach
 * ViewDataBinding with the dialog_transmit_music layout id. The concrete subclass supplies the
 * view references through the protected constructor.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.CircleProgressView;

import dhf.lib.home.R;

/**
 * Binding for dialog_transmit_music: a circular progress with its text, a title and a cancel button.
 */
public abstract class DialogTransmitMusicBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the concrete subclass calls this; its four view arguments are stored unchanged in final
   * fields, and _localFieldCount is forwarded to ViewDataBinding.
   */
  protected DialogTransmitMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgressView progressBar, TextView tvCancel, TextView tvProgress, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTransmitMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent is used for layout parameters; attachToRoot decides whether the inflated
    // root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogTransmitMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTransmitMusicBinding>inflateInternal(inflater, R.layout.dialog_transmit_music, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransmitMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogTransmitMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root comes back detached and without layout
    // parameters from a parent.
    return ViewDataBinding.<DialogTransmitMusicBinding>inflateInternal(inflater, R.layout.dialog_transmit_music, null, false, component);
  }

  public static DialogTransmitMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogTransmitMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id and builds it around the
    // given view; the result is cast to this type.
    return (DialogTransmitMusicBinding)bind(component, view, R.layout.dialog_transmit_music);
  }
}
