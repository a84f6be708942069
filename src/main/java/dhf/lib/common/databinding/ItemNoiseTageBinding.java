/*
 * Binds a one-text item whose root is a LinearLayout holding the tage_body TextView; inflate
 * creates the layout, and bind finds that single child or throws naming it.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.common.R;

public final class ItemNoiseTageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tageBody;

  private ItemNoiseTageBinding(@NonNull LinearLayout rootView, @NonNull TextView tageBody) {
    this.rootView = rootView;
    this.tageBody = tageBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoiseTageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoiseTageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_noise_tage, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoiseTageBinding bind(@NonNull View rootView) {
    // With only one child to find, its id is used directly, so no shared label or id variable is
    // needed.
    TextView tageBody = rootView.findViewById(R.id.tage_body);
    if (tageBody == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tage_body);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException after the text view
    // was already found.
    return new ItemNoiseTageBinding((LinearLayout) rootView, tageBody);
  }
}
