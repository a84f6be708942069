/*
 * Gives typed access to the fragment_photo_item layout, whose only exposed view is a RecyclerView.
 * A caller gets an instance in one of two ways: inflate builds a new view tree from
 * R.layout.fragment_photo_item, and bind wraps a tree that already exists. Both ways end in
 * ViewDataBinding helpers, which create the concrete subclass and pass the views it finds to the
 * protected constructor.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dhf.lib.home.R;

/**
 * Binding for fragment_photo_item: one media grid.
 */
public abstract class FragmentPhotoItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. The binding never gives it an adapter or a layout manager, so the
   * caller must attach both.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The concrete binding calls this with the views it located. _localFieldCount is the number of
   * observable fields it watches, and the subclass passes 0.
   */
  protected FragmentPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  /**
   * Uses the default DataBindingComponent. If attachToRoot is true, the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoItemBinding>inflateInternal(inflater, R.layout.fragment_photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoItemBinding>inflateInternal(inflater, R.layout.fragment_photo_item, null, false, component);
  }

  /**
   * Use this when the view tree already exists: the binding is built over that tree instead of
   * inflating a new one.
   */
  public static FragmentPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhotoItemBinding)bind(component, view, R.layout.fragment_photo_item);
  }
}
