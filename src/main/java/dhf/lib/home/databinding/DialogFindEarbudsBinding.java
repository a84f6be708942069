/*
 * Gives typed, non-null access to the ConstraintLayout root and four children of the find-earbuds
 * dialog: a connect text, close and find images, and a device-name text. Both inflate overloads
 * create the tree and call bind. bind looks up each child by ID, throws a NullPointerException
 * naming the first absent one, and otherwise returns the binding through the private constructor.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.home.R;

public final class DialogFindEarbudsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view under btn_connect only needs to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFindImg;

  @NonNull
  public final TextView tvDeviceName;

  private DialogFindEarbudsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConnect,
      @NonNull ImageView ivClose, @NonNull ImageView ivFindImg, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.ivClose = ivClose;
    this.ivFindImg = ivFindImg;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindEarbudsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the check below adds the root to parent when asked, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_find_earbuds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindEarbudsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.btn_connect;
      TextView btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_find_img;
      ImageView ivFindImg = rootView.findViewById(id);
      if (ivFindImg == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast requires the layout root to stay a ConstraintLayout.
      return new DialogFindEarbudsBinding((ConstraintLayout) rootView, btnConnect, ivClose,
          ivFindImg, tvDeviceName);
    }
    // Resolves the failing ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
