/*
 * Collects the views of the item_key_settings_two_dhf layout: two image views, a RelativeLayout, a
 * plain line view and two text views under a LinearLayout root. Callers inflate through either
 * overload or pass an existing root to bind. bind looks up all six children in declaration order.
 * It stops at the first that is absent, throwing a NullPointerException with its resource name,
 * and builds the object only when all six are present. Every field is final, so a binding keeps
 * the views it found at bind time.
 */
package com.ixnevo.earbuds.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.ixnevo.earbuds.R;

public final class ItemKeySettingsTwoDhfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivKeySettingsTwoIcon;

  @NonNull
  public final ImageView ivKeySettingsTwoImg;

  @NonNull
  public final RelativeLayout keySetBg;

  @NonNull
  public final View keySetLine;

  @NonNull
  public final TextView tvKeySettingsTwoKey;

  @NonNull
  public final TextView tvKeySettingsTwoValue;

  private ItemKeySettingsTwoDhfBinding(@NonNull LinearLayout rootView,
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
  public static ItemKeySettingsTwoDhfBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's XML layout parameters are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeySettingsTwoDhfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attachment happens only through the addView call below.
    // That call throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_key_settings_two_dhf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeySettingsTwoDhfBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out with id already set to the child being sought. For example, a
    // layout without key_set_bg gets past both image views and reports key_set_bg, not a later id.
    missingId: {
      id = R.id.iv_key_settings_two_icon;
      ImageView ivKeySettingsTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKeySettingsTwoIcon == null) {
        break missingId;
      }

      id = R.id.iv_key_settings_two_img;
      ImageView ivKeySettingsTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivKeySettingsTwoImg == null) {
        break missingId;
      }

      id = R.id.key_set_bg;
      // The assignment casts to RelativeLayout. If this id belongs to a different view type, bind
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout keySetBg = ViewBindings.findChildViewById(rootView, id);
      if (keySetBg == null) {
        break missingId;
      }

      id = R.id.key_set_line;
      // Declared as plain View, so this child may be of any view type.
      View keySetLine = ViewBindings.findChildViewById(rootView, id);
      if (keySetLine == null) {
        break missingId;
      }

      id = R.id.tv_key_settings_two_key;
      TextView tvKeySettingsTwoKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKeySettingsTwoKey == null) {
        break missingId;
      }

      id = R.id.tv_key_settings_two_value;
      TextView tvKeySettingsTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKeySettingsTwoValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so changing the layout's root type breaks bind with
      // ClassCastException.
      return new ItemKeySettingsTwoDhfBinding((LinearLayout) rootView, ivKeySettingsTwoIcon,
          ivKeySettingsTwoImg, keySetBg, keySetLine, tvKeySettingsTwoKey, tvKeySettingsTwoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
