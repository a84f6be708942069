/*
 * Wraps the root RelativeLayout of popup_hrv_layout; no child views are bound, so getRoot is the
 * only view it gives out.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class PopupHrvLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PopupHrvLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHrvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHrvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_hrv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHrvLayoutBinding bind(@NonNull View rootView) {
    // No child lookup would catch a null root, and casting null succeeds, so this check keeps a
    // binding from holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a RelativeLayout or this cast throws ClassCastException.
    return new PopupHrvLayoutBinding((RelativeLayout) rootView);
  }
}
