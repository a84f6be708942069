/*
 * Binds the item_key_settings_two layout: a LinearLayout root holding a RelativeLayout background,
 * a line view, two images and two text views, each exposed as a final typed field. inflate creates
 * the view tree and delegates to bind, so both entry points end in the same lookup. bind searches
 * for each of the six IDs in a fixed order and builds the binding only when all six are found.
 * Otherwise it reports the first one that is missing.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class ItemKeySettingsTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivKeySettingsTwoIcon;

  @NonNull
  public final ImageView ivKeySettingsTwoImg;

  /**
   * Held as a RelativeLayout, so the view with ID key_set_bg in the layout must be one, or the
   * assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout keySetBg;

  @NonNull
  public final View keySetLine;

  @NonNull
  public final TextView tvKeySettingsTwoKey;

  @NonNull
  public final TextView tvKeySettingsTwoValue;

  /**
   * Only bind calls this, after each child has been found, so no field here is ever null.
   */
  private ItemKeySettingsTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivKeySettingsTwoIcon, @NonNull ImageView ivKeySettingsTwoImg,
      @NonNull RelativeLayout keySetBg, @NonNull View keySetLine,
      @NonNull TextView tvKeySettingsTwoKey, @NonNull TextView tvKeySettingsTwoValue) {
    this.rootView = rootView;
    this.ivKeySettingsTwoIcon = ivKeySettingsTwoIcon;
    this.ivKeySettingsTwoImg = ivKeySettingsTwoImg;
    this.keySetBg = keySetBg;
    this.keySetLine = keySetLine;
    this.tvKeySettingsTwoKey = tvKeySettingsTwoKey;
    this.tvKeySettingsTwoValue = tvKeySettingsTwoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeySettingsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root is returned unattached and
    // has no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeySettingsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView below keeps one code path: the root
    // returned by inflate is always the view handed to bind.
    View root = inflater.inflate(R.layout.item_key_settings_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeySettingsTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried; the lookup order is
    // icon, image, background, line, key text, value text. So if only key_set_line is absent, the
    // four lookups before it succeed and the error names key_set_line.
    missingId: {
      id = R.id.iv_key_settings_two_icon;
      ImageView ivKeySettingsTwoIcon = rootView.findViewById(id);
      if (ivKeySettingsTwoIcon == null) {
        break missingId;
      }

      id = R.id.iv_key_settings_two_img;
      ImageView ivKeySettingsTwoImg = rootView.findViewById(id);
      if (ivKeySettingsTwoImg == null) {
        break missingId;
      }

      id = R.id.key_set_bg;
      RelativeLayout keySetBg = rootView.findViewById(id);
      if (keySetBg == null) {
        break missingId;
      }

      id = R.id.key_set_line;
      View keySetLine = rootView.findViewById(id);
      if (keySetLine == null) {
        break missingId;
      }

      id = R.id.tv_key_settings_two_key;
      TextView tvKeySettingsTwoKey = rootView.findViewById(id);
      if (tvKeySettingsTwoKey == null) {
        break missingId;
      }

      id = R.id.tv_key_settings_two_value;
      TextView tvKeySettingsTwoValue = rootView.findViewById(id);
      if (tvKeySettingsTwoValue == null) {
        break missingId;
      }

      // Argument order must match the private constructor; the background and line come between
      // the images and the text views.
      return new ItemKeySettingsTwoBinding((LinearLayout) rootView, ivKeySettingsTwoIcon,
          ivKeySettingsTwoImg, keySetBg, keySetLine, tvKeySettingsTwoKey, tvKeySettingsTwoValue);
    }
    // getResourceName can itself throw if the ID is unknown to the view's resources, in which case
    // that exception replaces the message built here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
