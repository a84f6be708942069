/*
 * Binds the item_key_settings_header layout, whose LinearLayout root holds one action text view,
 * and exposes that view as a typed field. inflate builds the layout and passes its root to bind.
 * bind can also be called on a view that is already inflated, and it throws a NullPointerException
 * naming the ID if the text view is absent.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class ItemKeySettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKeySettingsAction;

  private ItemKeySettingsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKeySettingsAction) {
    this.rootView = rootView;
    this.tvKeySettingsAction = tvKeySettingsAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeySettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeySettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so the returned
    // binding always wraps this root whether or not it was attached.
    View root = inflater.inflate(R.layout.item_key_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeySettingsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_key_settings_action;
      TextView tvKeySettingsAction = rootView.findViewById(id);
      if (tvKeySettingsAction == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the view passed in has a
      // different root type.
      return new ItemKeySettingsHeaderBinding((LinearLayout) rootView, tvKeySettingsAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
