/*
 * Wraps the dialog_choose_date layout as a plain view binding. inflate creates the view tree, and
 * bind looks up the confirm text and the three date wheels by id, returning a binding that holds
 * them as final fields. Both inflate overloads end in bind, so every binding comes from one lookup
 * path that fails fast when a view is absent.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

import dhf.lib.common.R;

/**
 * Year, month and day wheels and the confirm text of dialog_choose_date.
 */
public final class DialogChooseDateBinding implements ViewBinding {
  /**
   * This is the root cast from the view passed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wheelviewDateChoseDay;

  @NonNull
  public final WheelView wheelviewDateChoseMonth;

  @NonNull
  public final WheelView wheelviewDateChoseYear;

  private DialogChooseDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvConfirm, @NonNull WheelView wheelviewDateChoseDay, @NonNull WheelView wheelviewDateChoseMonth, @NonNull WheelView wheelviewDateChoseYear) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.wheelviewDateChoseDay = wheelviewDateChoseDay;
    this.wheelviewDateChoseMonth = wheelviewDateChoseMonth;
    this.wheelviewDateChoseYear = wheelviewDateChoseYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent only for layout params, and attaching is
    // done by hand below. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_choose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup. On break, the error names the first missing
    // view in the order confirm, day, month, year.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheelview_date_chose_day;
      WheelView wheelviewDateChoseDay = (WheelView) rootView.findViewById(id);
      if (wheelviewDateChoseDay == null) {
        break missingId;
      }

      id = R.id.wheelview_date_chose_month;
      WheelView wheelviewDateChoseMonth = (WheelView) rootView.findViewById(id);
      if (wheelviewDateChoseMonth == null) {
        break missingId;
      }

      id = R.id.wheelview_date_chose_year;
      WheelView wheelviewDateChoseYear = (WheelView) rootView.findViewById(id);
      if (wheelviewDateChoseYear == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogChooseDateBinding((ConstraintLayout) rootView, tvConfirm, wheelviewDateChoseDay, wheelviewDateChoseMonth, wheelviewDateChoseYear);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
