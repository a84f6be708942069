/*
 * Binds the custom one-click login layout, whose RelativeLayout root holds an app logo, an edit
 * icon, a tourist-login icon, two login rows and four login-option views. bind looks up nine views
 * by id in a fixed order and uses the root itself as the container field. A complete binding
 * therefore needs all nine ids present, each with a matching type. The first lookup that returns
 * null ends the search with a NullPointerException naming that id; inflate only builds the tree
 * and then delegates to bind.
 */
package dhf.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import dhf.lib.common.R;

public final class CustomOneClickLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivTouristLogin;

  @NonNull
  public final LinearLayoutCompat llLogin;

  @NonNull
  public final LinearLayoutCompat llOtherLogin;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvAccountLogin;

  /**
   * Typed ImageView, as is tvWechatLogin, so the layout must use image views for both of these
   * ids, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvGoogleLogin;

  @NonNull
  public final TextView tvIdLogin;

  @NonNull
  public final ImageView tvWechatLogin;

  private CustomOneClickLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivEdit, @NonNull ImageView ivTouristLogin,
      @NonNull LinearLayoutCompat llLogin, @NonNull LinearLayoutCompat llOtherLogin,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvAccountLogin,
      @NonNull ImageView tvGoogleLogin, @NonNull TextView tvIdLogin,
      @NonNull ImageView tvWechatLogin) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.ivEdit = ivEdit;
    this.ivTouristLogin = ivTouristLogin;
    this.llLogin = llLogin;
    this.llOtherLogin = llOtherLogin;
    this.rlContainer = rlContainer;
    this.tvAccountLogin = tvAccountLogin;
    this.tvGoogleLogin = tvGoogleLogin;
    this.tvIdLogin = tvIdLogin;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOneClickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOneClickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_one_click_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOneClickLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching so that, on a break, id names the missing view; the
    // order of the steps decides which id is reported when several are absent.
    missingId: {
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_tourist_login;
      ImageView ivTouristLogin = rootView.findViewById(id);
      if (ivTouristLogin == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayoutCompat llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayoutCompat llOtherLogin = rootView.findViewById(id);
      if (llOtherLogin == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so no id is assigned here and this step cannot break
      // out; rlContainer and the root are the same view.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_account_login;
      TextView tvAccountLogin = rootView.findViewById(id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      id = R.id.tv_google_login;
      ImageView tvGoogleLogin = rootView.findViewById(id);
      if (tvGoogleLogin == null) {
        break missingId;
      }

      id = R.id.tv_id_login;
      TextView tvIdLogin = rootView.findViewById(id);
      if (tvIdLogin == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      ImageView tvWechatLogin = rootView.findViewById(id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null.
      return new CustomOneClickLoginBinding((RelativeLayout) rootView, ivAppLogo, ivEdit,
          ivTouristLogin, llLogin, llOtherLogin, rlContainer, tvAccountLogin, tvGoogleLogin,
          tvIdLogin, tvWechatLogin);
    }
    // Example: a layout lacking only tv_id_login exits at that step, so the message carries the
    // resource name of R.id.tv_id_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
