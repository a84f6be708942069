/*
 * Gives typed access to the fragment_qr_scan layout, which has five members. They are a ScanView
 * from the czxing library, a light toggle image, gallery and pair-device text buttons, and an
 * included top bar. inflate builds a new tree from R.layout.fragment_qr_scan, and bind wraps an
 * existing one. Both go through ViewDataBinding helpers, which create the concrete subclass and
 * pass the views they find to the protected constructor.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.devilsen.czxing.view.ScanView;

import dhf.lib.home.R;

/**
 * Binding for fragment_qr_scan: scan view, torch button, gallery and pair-device buttons.
 */
public abstract class FragmentQrScanBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included top bar, not a view. Its own fields reach the views
   * inside the bar.
   */
  @NonNull
  public final ViewTopbarBinding clQrScanTopbar;

  @NonNull
  public final ImageView ivQrScanLight;

  /**
   * The binding only holds this reference. It never starts or stops scanning.
   */
  @NonNull
  public final ScanView svQrScan;

  @NonNull
  public final TextView tvQrScanGallery;

  @NonNull
  public final TextView tvQrScanPairDevice;

  /**
   * Arguments are positional and follow the field order. The two TextView parameters share a type,
   * so swapping them still compiles but wires the gallery and pair-device fields to each other's
   * views.
   */
  protected FragmentQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewTopbarBinding clQrScanTopbar, ImageView ivQrScanLight, ScanView svQrScan, TextView tvQrScanGallery, TextView tvQrScanPairDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQrScanTopbar = clQrScanTopbar;
    this.ivQrScanLight = ivQrScanLight;
    this.svQrScan = svQrScan;
    this.tvQrScanGallery = tvQrScanGallery;
    this.tvQrScanPairDevice = tvQrScanPairDevice;
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from the fragment_qr_scan layout id and lets ViewDataBinding choose the
    // concrete class for it.
    return ViewDataBinding.<FragmentQrScanBinding>inflateInternal(inflater, R.layout.fragment_qr_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQrScanBinding>inflateInternal(inflater, R.layout.fragment_qr_scan, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_qr_scan. No new views are created.
   */
  public static FragmentQrScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentQrScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrScanBinding)bind(component, view, R.layout.fragment_qr_scan);
  }
}
