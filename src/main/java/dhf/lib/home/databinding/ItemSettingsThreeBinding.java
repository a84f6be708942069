/*
 * Holds direct references to the three child views of the third settings row layout: a next icon,
 * a name text and a value text under a RelativeLayout root. This layout has no divider view.
 * inflate builds the layout and delegates to bind, which finds each view by id and either returns
 * the binding or throws, naming the first id it could not find.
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

public final class ItemSettingsThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemSettingsThreeNextLogo;

  @NonNull
  public final TextView tvItemSettingsThreeName;

  @NonNull
  public final TextView tvItemSettingsThreeValue;

  private ItemSettingsThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemSettingsThreeNextLogo, @NonNull TextView tvItemSettingsThreeName,
      @NonNull TextView tvItemSettingsThreeValue) {
    this.rootView = rootView;
    this.ivItemSettingsThreeNextLogo = ivItemSettingsThreeNextLogo;
    this.tvItemSettingsThreeName = tvItemSettingsThreeName;
    this.tvItemSettingsThreeValue = tvItemSettingsThreeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only provides layout parameters; attaching happens just
    // below, and a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_settings_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsThreeBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so breaking out leaves id on the failing view. For
    // example, if tv_item_settings_three_name is absent, the icon lookup succeeds and the second
    // step breaks with id naming the name view.
    missingId: {
      id = R.id.iv_item_settings_three_next_logo;
      ImageView ivItemSettingsThreeNextLogo = rootView.findViewById(id);
      if (ivItemSettingsThreeNextLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_settings_three_name;
      TextView tvItemSettingsThreeName = rootView.findViewById(id);
      if (tvItemSettingsThreeName == null) {
        break missingId;
      }

      id = R.id.tv_item_settings_three_value;
      TextView tvItemSettingsThreeValue = rootView.findViewById(id);
      if (tvItemSettingsThreeValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails here with a
      // ClassCastException.
      return new ItemSettingsThreeBinding((RelativeLayout) rootView, ivItemSettingsThreeNextLogo,
          tvItemSettingsThreeName, tvItemSettingsThreeValue);
    }
    // Only reached through a break; the message carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
