/*
 * Holds a reference to the single text view of item_problem_type, with its RelativeLayout root.
 * inflate inflates unattached, attaches to the parent only when asked, then calls bind. bind finds
 * the text view by id and throws if it is absent.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.common.R;

public final class ItemProblemTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProblemType;

  private ItemProblemTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProblemType) {
    this.rootView = rootView;
    this.tvProblemType = tvProblemType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the parent only supplies layout params; it is attached separately below.
    View root = inflater.inflate(R.layout.item_problem_type, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemTypeBinding bind(@NonNull View rootView) {
    int id = R.id.tv_problem_type;
    TextView tvProblemType = rootView.findViewById(id);
    // With only one view to find, a plain if does the job the labeled block does in the bindings
    // with several views.
    if (tvProblemType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
    return new ItemProblemTypeBinding((RelativeLayout) rootView, tvProblemType);}
}
