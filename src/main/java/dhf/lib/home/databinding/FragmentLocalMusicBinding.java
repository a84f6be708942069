/*
 * Declares the view handles for the local music layout: a check-all CheckBox, its row and label, a
 * CardView, a nested top bar binding, a swipe-to-delete song list, an alphabetic Sidebar and the
 * sync TextView. It also holds a bindable LocalMusicViewModel. Static inflate and bind overloads
 * pass R.layout.fragment_local_music to the data binding library, which builds the concrete
 * subclass. That subclass fills the constructor and implements setLocalMusic.
 */
package dhf.lib.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dhf.lib.base.ui.SwipeDeleteRecyclerView;

import dhf.lib.home.R;
import dhf.lib.home.ui.Sidebar;
import dhf.lib.home.viewModel.LocalMusicViewModel;

/**
 * Binding for fragment_local_music: local song list with an A-Z side bar, check-all row and the sync button.
 */
public abstract class FragmentLocalMusicBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final ConstraintLayout clCheckAll;

  @NonNull
  public final CardView cvLocalMusic;

  @NonNull
  public final ViewTopbarBinding layoutTopbar;

  /**
   * Typed as SwipeDeleteRecyclerView rather than a plain RecyclerView, so callers can use that
   * class's own members without a cast.
   */
  @NonNull
  public final SwipeDeleteRecyclerView rlLocalMusic;

  /**
   * Typed as the app's Sidebar class; the layout element must be that class or the subclass's cast
   * fails.
   */
  @NonNull
  public final Sidebar sbAlphabeticNavigation;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvSyncMusic;

  /**
   * Written only through the subclass's setLocalMusic and read by getLocalMusic; null until a
   * model is set.
   */
  @Bindable
  protected LocalMusicViewModel mLocalMusic;

  /**
   * Called by the concrete subclass with views already found in the inflated tree; each argument
   * is stored in the field of the same name.
   */
  protected FragmentLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbCheckAll, ConstraintLayout clCheckAll, CardView cvLocalMusic, ViewTopbarBinding layoutTopbar, SwipeDeleteRecyclerView rlLocalMusic, Sidebar sbAlphabeticNavigation, TextView tvCheckAll, TextView tvSyncMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckAll = cbCheckAll;
    this.clCheckAll = clCheckAll;
    this.cvLocalMusic = cvLocalMusic;
    this.layoutTopbar = layoutTopbar;
    this.rlLocalMusic = rlLocalMusic;
    this.sbAlphabeticNavigation = sbAlphabeticNavigation;
    this.tvCheckAll = tvCheckAll;
    this.tvSyncMusic = tvSyncMusic;
  }

  /**
   * Abstract; the subclass decides whether a new model marks the binding dirty.
   */
  public abstract void setLocalMusic(@Nullable LocalMusicViewModel localMusic);

  @Nullable
  public LocalMusicViewModel getLocalMusic() {
    return mLocalMusic;
  }

  @NonNull
  public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component to the inflating overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_local_music and, if attachToRoot is true, adds it to root.
    return ViewDataBinding.<FragmentLocalMusicBinding>inflateInternal(inflater, R.layout.fragment_local_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller must add the returned root view.
    return ViewDataBinding.<FragmentLocalMusicBinding>inflateInternal(inflater, R.layout.fragment_local_music, null, false, component);
  }

  public static FragmentLocalMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentLocalMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_local_music; the library result is cast to this type.
    return (FragmentLocalMusicBinding)bind(component, view, R.layout.fragment_local_music);
  }
}
