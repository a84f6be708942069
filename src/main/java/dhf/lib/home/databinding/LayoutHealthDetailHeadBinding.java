/*
 * Holds references to the twelve child views of layout_health_detail_head, rooted at a
 * ConstraintLayout, with no data binding or observed state. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent themselves only when asked, and then call
 * bind. bind looks up every child by id in a fixed order. It either builds the holder through the
 * private constructor or throws as soon as one view is absent, so a holder never contains a null
 * view. All fields are final, and getRoot returns the stored root.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import dhf.lib.home.R;

public final class LayoutHealthDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibtAlert;

  @NonNull
  public final ImageView ibtAlertBlood;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final ImageButton ibtCalender;

  @NonNull
  public final ImageButton ibtCalenderLast;

  @NonNull
  public final ImageButton ibtCalenderNext;

  @NonNull
  public final ImageView ibtWear;

  @NonNull
  public final RelativeLayout rlIbt;

  @NonNull
  public final RecyclerView rvHour;

  @NonNull
  public final TabLayout tabCalendar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every argument has been found non-null.
   */
  private LayoutHealthDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ibtAlert, @NonNull ImageView ibtAlertBlood,
      @NonNull ImageButton ibtBack, @NonNull ImageButton ibtCalender,
      @NonNull ImageButton ibtCalenderLast, @NonNull ImageButton ibtCalenderNext,
      @NonNull ImageView ibtWear, @NonNull RelativeLayout rlIbt, @NonNull RecyclerView rvHour,
      @NonNull TabLayout tabCalendar, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibtAlert = ibtAlert;
    this.ibtAlertBlood = ibtAlertBlood;
    this.ibtBack = ibtBack;
    this.ibtCalender = ibtCalender;
    this.ibtCalenderLast = ibtCalenderLast;
    this.ibtCalenderNext = ibtCalenderNext;
    this.ibtWear = ibtWear;
    this.rlIbt = rlIbt;
    this.rvHour = rvHour;
    this.tabCalendar = tabCalendar;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root, which bind casts to
    // ConstraintLayout; with true it would return the parent instead. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_health_detail_head, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthDetailHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found. Reaching the end of the block means all twelve views exist.
    missingId: {
      id = R.id.ibt_alert;
      ImageView ibtAlert = rootView.findViewById(id);
      if (ibtAlert == null) {
        break missingId;
      }

      id = R.id.ibt_alert_blood;
      ImageView ibtAlertBlood = rootView.findViewById(id);
      if (ibtAlertBlood == null) {
        break missingId;
      }

      id = R.id.ibt_back;
      ImageButton ibtBack = rootView.findViewById(id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ibt_calender;
      ImageButton ibtCalender = rootView.findViewById(id);
      if (ibtCalender == null) {
        break missingId;
      }

      id = R.id.ibt_calender_last;
      ImageButton ibtCalenderLast = rootView.findViewById(id);
      if (ibtCalenderLast == null) {
        break missingId;
      }

      id = R.id.ibt_calender_next;
      ImageButton ibtCalenderNext = rootView.findViewById(id);
      if (ibtCalenderNext == null) {
        break missingId;
      }

      id = R.id.ibt_wear;
      ImageView ibtWear = rootView.findViewById(id);
      if (ibtWear == null) {
        break missingId;
      }

      id = R.id.rl_ibt;
      RelativeLayout rlIbt = rootView.findViewById(id);
      if (rlIbt == null) {
        break missingId;
      }

      id = R.id.rv_hour;
      RecyclerView rvHour = rootView.findViewById(id);
      if (rvHour == null) {
        break missingId;
      }

      id = R.id.tab_calendar;
      TabLayout tabCalendar = rootView.findViewById(id);
      if (tabCalendar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // the root of a different layout is passed in.
      return new LayoutHealthDetailHeadBinding((ConstraintLayout) rootView, ibtAlert, ibtAlertBlood,
          ibtBack, ibtCalender, ibtCalenderLast, ibtCalenderNext, ibtWear, rlIbt, rvHour,
          tabCalendar, tvTime, tvTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so a missing tv_title is reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
