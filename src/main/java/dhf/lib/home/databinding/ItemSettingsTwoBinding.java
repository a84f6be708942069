/*
 * Holds direct references to the four child views of the second settings row layout, whose root is
 * a RelativeLayout: a next icon, name and value texts, and a divider. inflate builds the layout
 * and delegates to bind. bind looks up each view by id in a fixed order and either returns the
 * complete binding or throws, naming the first id not found.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class ItemSettingsTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemSettingsTwoNextLogo;

  @NonNull
  public final TextView tvItemSettingsTwoName;

  @NonNull
  public final TextView tvItemSettingsTwoValue;

  @NonNull
  public final View viewItemSettingsTwoDivider;

  private ItemSettingsTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemSettingsTwoNextLogo, @NonNull TextView tvItemSettingsTwoName,
      @NonNull TextView tvItemSettingsTwoValue, @NonNull View viewItemSettingsTwoDivider) {
    this.rootView = rootView;
    this.ivItemSettingsTwoNextLogo = ivItemSettingsTwoNextLogo;
    this.tvItemSettingsTwoName = tvItemSettingsTwoName;
    this.tvItemSettingsTwoValue = tvItemSettingsTwoValue;
    this.viewItemSettingsTwoDivider = viewItemSettingsTwoDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_settings_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the view that was
    // missing. For example, if only view_item_settings_two_divider is absent, the first three
    // lookups succeed and the fourth breaks with id set to the divider's id.
    missingId: {
      id = R.id.iv_item_settings_two_next_logo;
      ImageView ivItemSettingsTwoNextLogo = rootView.findViewById(id);
      if (ivItemSettingsTwoNextLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_settings_two_name;
      TextView tvItemSettingsTwoName = rootView.findViewById(id);
      if (tvItemSettingsTwoName == null) {
        break missingId;
      }

      id = R.id.tv_item_settings_two_value;
      TextView tvItemSettingsTwoValue = rootView.findViewById(id);
      if (tvItemSettingsTwoValue == null) {
        break missingId;
      }

      id = R.id.view_item_settings_two_divider;
      View viewItemSettingsTwoDivider = rootView.findViewById(id);
      if (viewItemSettingsTwoDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root view of another type fails here with a
      // ClassCastException.
      return new ItemSettingsTwoBinding((RelativeLayout) rootView, ivItemSettingsTwoNextLogo,
          tvItemSettingsTwoName, tvItemSettingsTwoValue, viewItemSettingsTwoDivider);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
