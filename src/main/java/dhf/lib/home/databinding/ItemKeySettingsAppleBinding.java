/*
 * Wraps the item_key_settings_apple layout, a LinearLayout root holding two images, two text views
 * and a divider view, and hands callers typed references to those children. An instance comes
 * either from inflate, which builds the layout and then passes its root to bind, or from bind
 * called directly on a view that already exists. bind looks each child up by ID once, so later
 * access needs no search. If a child is absent, bind throws a NullPointerException that names the
 * first missing ID.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class ItemKeySettingsAppleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivKeySettingsTwoIcon;

  @NonNull
  public final ImageView ivKeySettingsTwoImg;

  @NonNull
  public final TextView tvKeySettingsTwoKey;

  @NonNull
  public final TextView tvKeySettingsTwoValue;

  @NonNull
  public final View viewLine;

  /**
   * Private so the only way in is bind, which has already checked every reference for null before
   * calling it.
   */
  private ItemKeySettingsAppleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivKeySettingsTwoIcon, @NonNull ImageView ivKeySettingsTwoImg,
      @NonNull TextView tvKeySettingsTwoKey, @NonNull TextView tvKeySettingsTwoValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivKeySettingsTwoIcon = ivKeySettingsTwoIcon;
    this.ivKeySettingsTwoImg = ivKeySettingsTwoImg;
    this.tvKeySettingsTwoKey = tvKeySettingsTwoKey;
    this.tvKeySettingsTwoValue = tvKeySettingsTwoValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeySettingsAppleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeySettingsAppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so bind runs on the same root in both cases.
    View root = inflater.inflate(R.layout.item_key_settings_apple, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeySettingsAppleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so breaking out of this block leaves it naming the
    // first child not found; if the icon and image exist but the key text does not, the message
    // names tv_key_settings_two_key.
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

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view with any other root type
      // throws ClassCastException here instead of the missing-ID error.
      return new ItemKeySettingsAppleBinding((LinearLayout) rootView, ivKeySettingsTwoIcon,
          ivKeySettingsTwoImg, tvKeySettingsTwoKey, tvKeySettingsTwoValue, viewLine);
    }
    // Reached only through a break; getResourceName turns the numeric ID back into its resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
