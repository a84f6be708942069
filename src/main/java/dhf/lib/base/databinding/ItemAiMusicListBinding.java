/*
 * Binds the music list item layout: a ConstraintLayout root with a RelativeLayout container,
 * delete and play images, and song name and title text views. inflate builds the tree and passes
 * it to bind, which looks up the five views by id in a fixed order. bind returns one binding
 * holding them all, or throws, naming the first id it cannot find.
 */
package dhf.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dhf.lib.base.R;

public final class ItemAiMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemPlay;

  @NonNull
  public final TextView itemSongName;

  @NonNull
  public final TextView itemTitle;

  private ItemAiMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemContainer, @NonNull ImageView itemDelete,
      @NonNull ImageView itemPlay, @NonNull TextView itemSongName, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemDelete = itemDelete;
    this.itemPlay = itemPlay;
    this.itemSongName = itemSongName;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached while still taking layout params from parent. addView
    // below attaches it, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMusicListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception while id still holds
    // that lookup's id. For example, a missing item_play reports item_play, not item_delete.
    missingId: {
      id = R.id.item_container;
      RelativeLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = rootView.findViewById(id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_play;
      ImageView itemPlay = rootView.findViewById(id);
      if (itemPlay == null) {
        break missingId;
      }

      id = R.id.item_song_name;
      TextView itemSongName = rootView.findViewById(id);
      if (itemSongName == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reaching here means all five lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemAiMusicListBinding((ConstraintLayout) rootView, itemContainer, itemDelete,
          itemPlay, itemSongName, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, made of its package, type and entry
    // name, rather than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
