/*
 * Holds direct references to the four child views of the first settings row layout, whose root is
 * a RelativeLayout. Each inflate overload builds the layout and then delegates to bind. bind looks
 * up each required view by id and either returns a binding holding all four or throws, naming the
 * first id it could not find.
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

public final class ItemSettingsOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemSettingsOneNextLogo;

  @NonNull
  public final TextView tvItemSettingsOneName;

  @NonNull
  public final TextView tvItemSettingsOneValue;

  @NonNull
  public final View viewItemSettingsOneDivider;

  private ItemSettingsOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemSettingsOneNextLogo, @NonNull TextView tvItemSettingsOneName,
      @NonNull TextView tvItemSettingsOneValue, @NonNull View viewItemSettingsOneDivider) {
    this.rootView = rootView;
    this.ivItemSettingsOneNextLogo = ivItemSettingsOneNextLogo;
    this.tvItemSettingsOneName = tvItemSettingsOneName;
    this.tvItemSettingsOneValue = tvItemSettingsOneValue;
    this.viewItemSettingsOneDivider = viewItemSettingsOneDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so parent only supplies layout parameters and the
    // view is added just below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_settings_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsOneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the missing view. For example, if only tv_item_settings_one_value is absent, the first two
    // lookups succeed and the third breaks with id set to that value id.
    missingId: {
      id = R.id.iv_item_settings_one_next_logo;
      ImageView ivItemSettingsOneNextLogo = rootView.findViewById(id);
      if (ivItemSettingsOneNextLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_settings_one_name;
      TextView tvItemSettingsOneName = rootView.findViewById(id);
      if (tvItemSettingsOneName == null) {
        break missingId;
      }

      id = R.id.tv_item_settings_one_value;
      TextView tvItemSettingsOneValue = rootView.findViewById(id);
      if (tvItemSettingsOneValue == null) {
        break missingId;
      }

      id = R.id.view_item_settings_one_divider;
      View viewItemSettingsOneDivider = rootView.findViewById(id);
      if (viewItemSettingsOneDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root view of another type fails here with a
      // ClassCastException.
      return new ItemSettingsOneBinding((RelativeLayout) rootView, ivItemSettingsOneNextLogo,
          tvItemSettingsOneName, tvItemSettingsOneValue, viewItemSettingsOneDivider);
    }
    // Reached only through a break, which means id holds the first view that was not found.
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
