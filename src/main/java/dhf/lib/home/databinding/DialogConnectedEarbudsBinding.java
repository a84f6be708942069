/*
 * Declares the data binding type for the connected-earbuds dialog. Its fields cover battery
 * panels, value rows, progress bars and texts for the left, right and charging sides. They also
 * cover a device image, a wallpaper image, a texture view, a video view, a title, a delete icon
 * and a text named ivLoding. All static inflate and bind methods route through ViewDataBinding
 * with R.layout.dialog_connected_earbuds, and the library returns the concrete binding mapped to
 * that layout. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.RoundCornerImageView;
import dhf.lib.home.R;
import dhf.lib.home.ui.RoundTextureView;

public abstract class DialogConnectedEarbudsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBattery;

  /**
   * Left, right and charging each come as a matching set: a panel, a value row, a ProgressBar and
   * a TextView. Code that updates one side should touch the whole set for that side.
   */
  @NonNull
  public final LinearLayout clChargingBattery;

  @NonNull
  public final LinearLayout clChargingBatteryValue;

  @NonNull
  public final LinearLayout clLeftBattery;

  @NonNull
  public final LinearLayout clLeftBatteryValue;

  @NonNull
  public final LinearLayout clRightBattery;

  @NonNull
  public final LinearLayout clRightBatteryValue;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView ivDeviceImg;

  /**
   * Typed TextView, so the layout element with this id has to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivLoding;

  /**
   * RoundCornerImageView and RoundTextureView are the app's own view classes; the layout must
   * declare these exact types or subclasses for the fields to be filled.
   */
  @NonNull
  public final RoundCornerImageView ivWallPaper;

  @NonNull
  public final ProgressBar pbChargingBattery;

  @NonNull
  public final ProgressBar pbLeftBattery;

  @NonNull
  public final ProgressBar pbRightBattery;

  @NonNull
  public final RoundTextureView roundTextureView;

  @NonNull
  public final TextView tvChargingBattery;

  @NonNull
  public final TextView tvLeftBattery;

  @NonNull
  public final TextView tvRightBattery;

  @NonNull
  public final TextView tvTitle;

  /**
   * A VideoView and a RoundTextureView both sit in this layout, so showing one kind of media may
   * mean hiding the other view.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Views arrive already resolved from the subclass; _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected DialogConnectedEarbudsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBattery, LinearLayout clChargingBattery,
      LinearLayout clChargingBatteryValue, LinearLayout clLeftBattery,
      LinearLayout clLeftBatteryValue, LinearLayout clRightBattery,
      LinearLayout clRightBatteryValue, ImageView deleteIcon, ImageView ivDeviceImg,
      TextView ivLoding, RoundCornerImageView ivWallPaper, ProgressBar pbChargingBattery,
      ProgressBar pbLeftBattery, ProgressBar pbRightBattery, RoundTextureView roundTextureView,
      TextView tvChargingBattery, TextView tvLeftBattery, TextView tvRightBattery, TextView tvTitle,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBattery = clBattery;
    this.clChargingBattery = clChargingBattery;
    this.clChargingBatteryValue = clChargingBatteryValue;
    this.clLeftBattery = clLeftBattery;
    this.clLeftBatteryValue = clLeftBatteryValue;
    this.clRightBattery = clRightBattery;
    this.clRightBatteryValue = clRightBatteryValue;
    this.deleteIcon = deleteIcon;
    this.ivDeviceImg = ivDeviceImg;
    this.ivLoding = ivLoding;
    this.ivWallPaper = ivWallPaper;
    this.pbChargingBattery = pbChargingBattery;
    this.pbLeftBattery = pbLeftBattery;
    this.pbRightBattery = pbRightBattery;
    this.roundTextureView = roundTextureView;
    this.tvChargingBattery = tvChargingBattery;
    this.tvLeftBattery = tvLeftBattery;
    this.tvRightBattery = tvRightBattery;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * A non-null root supplies layout params, and attachToRoot decides whether the dialog tree is
   * added to it.
   */
  @NonNull
  public static DialogConnectedEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogConnectedEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_connected_earbuds and returns the binding the
    // library maps to that layout, typed as this class.
    return ViewDataBinding.<DialogConnectedEarbudsBinding>inflateInternal(inflater, R.layout.dialog_connected_earbuds, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the dialog root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static DialogConnectedEarbudsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogConnectedEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view tree is created detached from any container.
    return ViewDataBinding.<DialogConnectedEarbudsBinding>inflateInternal(inflater, R.layout.dialog_connected_earbuds, null, false, component);
  }

  /**
   * For a view already inflated from dialog_connected_earbuds, such as one set as a dialog's
   * content; no new views are inflated.
   */
  public static DialogConnectedEarbudsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogConnectedEarbudsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build around the existing views; the
    // result is then cast to this type.
    return (DialogConnectedEarbudsBinding)bind(component, view, R.layout.dialog_connected_earbuds);
  }
}
