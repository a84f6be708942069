/*
 * Exposes the single video trimmer view of the video cut layout and the static ways to obtain it,
 * by inflating the layout or binding to a view already inflated from it. The overloads without a
 * component substitute DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones,
 * which pass the layout id to ViewDataBinding. FragmentVideoCutBindingImpl supplies the trimmer
 * through the protected constructor.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.common.R;
import dhf.lib.common.ui.video.VideoTrimmerView;

public abstract class FragmentVideoCutBinding extends ViewDataBinding {
  @NonNull
  public final VideoTrimmerView trimmerView;

  protected FragmentVideoCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoTrimmerView trimmerView) {
    // The local field count sets how many observable fields the base class can track;
    // FragmentVideoCutBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.trimmerView = trimmerView;
  }

  @NonNull
  public static FragmentVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root before the binding is returned.
    return ViewDataBinding.<FragmentVideoCutBinding>inflateInternal(inflater, R.layout.fragment_video_cut, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the caller must attach the root view itself.
    return ViewDataBinding.<FragmentVideoCutBinding>inflateInternal(inflater, R.layout.fragment_video_cut, null, false, component);
  }

  @NonNull
  public static FragmentVideoCutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCutBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens; the existing hierarchy under view is mapped and the result cast to
    // this type.
    return (FragmentVideoCutBinding)bind(component, view, R.layout.fragment_video_cut);
  }
}
