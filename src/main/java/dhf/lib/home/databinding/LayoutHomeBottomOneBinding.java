/*
 * Holds typed references to 25 views of the layout_home_bottom_one layout: the button containers,
 * their icons and labels, and a SwitchButton. inflate builds the view tree and passes it to bind.
 * bind looks each view up by id in declaration order, and stops at the first one missing with a
 * NullPointerException that names that id. Only bind calls the private constructor, so a returned
 * binding never holds a null view.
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

import dhf.lib.base.ui.SwitchButton;
import dhf.lib.home.R;

public final class LayoutHomeBottomOneBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is assigned once in the constructor and is never null, matching the checks in bind.
   */
  @NonNull
  public final ConstraintLayout btnButton;

  @NonNull
  public final ConstraintLayout btnEq;

  @NonNull
  public final ConstraintLayout btnFind;

  @NonNull
  public final ConstraintLayout btnHeart;

  @NonNull
  public final ConstraintLayout btnSet;

  @NonNull
  public final ConstraintLayout btnTranslate;

  @NonNull
  public final ImageView idLong;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgBtnHeart;

  @NonNull
  public final ImageView ivBgBtnTranslate;

  @NonNull
  public final ImageView ivGameMode;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ConstraintLayout llTwoBtn;

  @NonNull
  public final ConstraintLayout relGameMode;

  @NonNull
  public final ConstraintLayout relNavSettings;

  @NonNull
  public final ImageView riht;

  /**
   * Typed as the base library's SwitchButton, so the layout must declare that class under
   * sb_3d_mode.
   */
  @NonNull
  public final SwitchButton sb3dMode;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvGameDes;

  @NonNull
  public final TextView tvGameMode;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBtnHeart;

  @NonNull
  public final TextView tvTitleBtnTranslate;

  @NonNull
  public final TextView tvTitleBtnTranslateHint;

  /**
   * Private so instances come only from bind, after each argument has been checked for null.
   */
  private LayoutHomeBottomOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnButton, @NonNull ConstraintLayout btnEq,
      @NonNull ConstraintLayout btnFind, @NonNull ConstraintLayout btnHeart,
      @NonNull ConstraintLayout btnSet, @NonNull ConstraintLayout btnTranslate,
      @NonNull ImageView idLong, @NonNull ImageView ivBg, @NonNull ImageView ivBgBtnHeart,
      @NonNull ImageView ivBgBtnTranslate, @NonNull ImageView ivGameMode, @NonNull ImageView ivSet,
      @NonNull ConstraintLayout llTwoBtn, @NonNull ConstraintLayout relGameMode,
      @NonNull ConstraintLayout relNavSettings, @NonNull ImageView riht,
      @NonNull SwitchButton sb3dMode, @NonNull TextView tvFind, @NonNull TextView tvGameDes,
      @NonNull TextView tvGameMode, @NonNull TextView tvSet, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleBtnHeart, @NonNull TextView tvTitleBtnTranslate,
      @NonNull TextView tvTitleBtnTranslateHint) {
    this.rootView = rootView;
    this.btnButton = btnButton;
    this.btnEq = btnEq;
    this.btnFind = btnFind;
    this.btnHeart = btnHeart;
    this.btnSet = btnSet;
    this.btnTranslate = btnTranslate;
    this.idLong = idLong;
    this.ivBg = ivBg;
    this.ivBgBtnHeart = ivBgBtnHeart;
    this.ivBgBtnTranslate = ivBgBtnTranslate;
    this.ivGameMode = ivGameMode;
    this.ivSet = ivSet;
    this.llTwoBtn = llTwoBtn;
    this.relGameMode = relGameMode;
    this.relNavSettings = relNavSettings;
    this.riht = riht;
    this.sb3dMode = sb3dMode;
    this.tvFind = tvFind;
    this.tvGameDes = tvGameDes;
    this.tvGameMode = tvGameMode;
    this.tvSet = tvSet;
    this.tvTitle = tvTitle;
    this.tvTitleBtnHeart = tvTitleBtnHeart;
    this.tvTitleBtnTranslate = tvTitleBtnTranslate;
    this.tvTitleBtnTranslateHint = tvTitleBtnTranslateHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: no parent, so the view is left unattached and its root XML layout
    // parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so XML layout parameters resolve; addView then
    // attaches on request, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_bottom_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and id always holds the one being tried; a break skips the return
    // and leaves that id for the error below. Example: if tv_set were absent, the 20 views before
    // it resolve, id is R.id.tv_set at the break, and the message names tv_set.
    missingId: {
      // btn_button and btn_eq are ConstraintLayouts here but RelativeLayouts in
      // LayoutHomeButtomTwoBinding; each binding searches only its own root, so the shared ids do
      // not clash.
      id = R.id.btn_button;
      // findViewById searches the whole subtree and returns the first match, so these views may be
      // nested at any depth.
      ConstraintLayout btnButton = rootView.findViewById(id);
      if (btnButton == null) {
        break missingId;
      }

      id = R.id.btn_eq;
      ConstraintLayout btnEq = rootView.findViewById(id);
      if (btnEq == null) {
        break missingId;
      }

      id = R.id.btn_find;
      ConstraintLayout btnFind = rootView.findViewById(id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.btn_heart;
      ConstraintLayout btnHeart = rootView.findViewById(id);
      if (btnHeart == null) {
        break missingId;
      }

      id = R.id.btn_set;
      ConstraintLayout btnSet = rootView.findViewById(id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      ConstraintLayout btnTranslate = rootView.findViewById(id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.id_long;
      ImageView idLong = rootView.findViewById(id);
      if (idLong == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_btn_heart;
      ImageView ivBgBtnHeart = rootView.findViewById(id);
      if (ivBgBtnHeart == null) {
        break missingId;
      }

      id = R.id.iv_bg_btn_translate;
      ImageView ivBgBtnTranslate = rootView.findViewById(id);
      if (ivBgBtnTranslate == null) {
        break missingId;
      }

      id = R.id.iv_game_mode;
      ImageView ivGameMode = rootView.findViewById(id);
      if (ivGameMode == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ll_two_btn;
      ConstraintLayout llTwoBtn = rootView.findViewById(id);
      if (llTwoBtn == null) {
        break missingId;
      }

      id = R.id.rel_game_mode;
      ConstraintLayout relGameMode = rootView.findViewById(id);
      if (relGameMode == null) {
        break missingId;
      }

      id = R.id.rel_nav_settings;
      ConstraintLayout relNavSettings = rootView.findViewById(id);
      if (relNavSettings == null) {
        break missingId;
      }

      id = R.id.riht;
      ImageView riht = rootView.findViewById(id);
      if (riht == null) {
        break missingId;
      }

      // The generic findViewById casts on assignment, so a different widget under this id throws
      // ClassCastException here instead of breaking out.
      id = R.id.sb_3d_mode;
      SwitchButton sb3dMode = rootView.findViewById(id);
      if (sb3dMode == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView tvFind = rootView.findViewById(id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_game_des;
      TextView tvGameDes = rootView.findViewById(id);
      if (tvGameDes == null) {
        break missingId;
      }

      id = R.id.tv_game_mode;
      TextView tvGameMode = rootView.findViewById(id);
      if (tvGameMode == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_btn_heart;
      TextView tvTitleBtnHeart = rootView.findViewById(id);
      if (tvTitleBtnHeart == null) {
        break missingId;
      }

      id = R.id.tv_title_btn_translate;
      TextView tvTitleBtnTranslate = rootView.findViewById(id);
      if (tvTitleBtnTranslate == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 25 views were found.
      id = R.id.tv_title_btn_translate_hint;
      TextView tvTitleBtnTranslateHint = rootView.findViewById(id);
      if (tvTitleBtnTranslateHint == null) {
        break missingId;
      }

      // rootView is cast only after every child lookup succeeds, so a wrong root type fails here
      // with ClassCastException, not with the missing-id message.
      return new LayoutHomeBottomOneBinding((ConstraintLayout) rootView, btnButton, btnEq, btnFind,
          btnHeart, btnSet, btnTranslate, idLong, ivBg, ivBgBtnHeart, ivBgBtnTranslate, ivGameMode,
          ivSet, llTwoBtn, relGameMode, relNavSettings, riht, sb3dMode, tvFind, tvGameDes,
          tvGameMode, tvSet, tvTitle, tvTitleBtnHeart, tvTitleBtnTranslate,
          tvTitleBtnTranslateHint);
    }
    // Resolves the id left by the failed lookup to its package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
