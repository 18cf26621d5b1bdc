/*
 * Wraps the activity_login layout in a holder exposing its sign-in button, remember-me box, three
 * text inputs with their wrapping layouts, background image, link text and card as fields. Both
 * inflate overloads inflate the layout and pass the root to bind, which can also take a view
 * inflated elsewhere. bind resolves each child in field-name order and throws on the first ID that
 * is missing. The root itself also serves as one of the fields.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ScrollView, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbRememberMe;

  /**
   * The three edit fields pair with the three TextInputLayout fields below, one input and one
   * wrapper each for company code, password and username.
   */
  @NonNull
  public final TextInputEditText etCompanyCode;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Refers to the same object as rootView, since bind assigns the root to it instead of looking it
   * up.
   */
  @NonNull
  public final ScrollView svRootLayout;

  @NonNull
  public final TextInputLayout tilCompanyCode;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final CardView viewPagerDashboardCont;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbRememberMe, @NonNull TextInputEditText etCompanyCode,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUsername,
      @NonNull ImageView ivBackground, @NonNull ScrollView svRootLayout,
      @NonNull TextInputLayout tilCompanyCode, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilUsername, @NonNull TextView tvForgotPassword,
      @NonNull CardView viewPagerDashboardCont) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRememberMe = cbRememberMe;
    this.etCompanyCode = etCompanyCode;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivBackground = ivBackground;
    this.svRootLayout = svRootLayout;
    this.tilCompanyCode = tilCompanyCode;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.tvForgotPassword = tvForgotPassword;
    this.viewPagerDashboardCont = viewPagerDashboardCont;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater derives the root's layout
    // params from it while leaving it detached.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and lands on the throw below, leaving id set to the ID that was not
    // found.
    missingId: {
      id = R.id.btn_login;
      // findViewById is generic, so this assignment casts implicitly; a view with this ID of
      // another type throws ClassCastException rather than the missing-ID error.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_remember_me;
      CheckBox cbRememberMe = rootView.findViewById(id);
      if (cbRememberMe == null) {
        break missingId;
      }

      // This ID is camelCase while its neighbours use underscores, so the layout must keep exactly
      // this spelling.
      id = R.id.etCompanyCode;
      TextInputEditText etCompanyCode = rootView.findViewById(id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextInputEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      // The root needs no lookup; the cast comes after the first six lookups, so a root of the
      // wrong type is reported only if those views are all found.
      ScrollView svRootLayout = (ScrollView) rootView;

      // The wrapper ID til_companyCode mixes underscore and camelCase, unlike the etCompanyCode
      // input it pairs with.
      id = R.id.til_companyCode;
      TextInputLayout tilCompanyCode = rootView.findViewById(id);
      if (tilCompanyCode == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_username;
      TextInputLayout tilUsername = rootView.findViewById(id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.view_pager_dashboard_cont;
      CardView viewPagerDashboardCont = rootView.findViewById(id);
      if (viewPagerDashboardCont == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter, and the svRootLayout argument is
      // the same object.
      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, cbRememberMe, etCompanyCode,
          etPassword, etUsername, ivBackground, svRootLayout, tilCompanyCode, tilPassword,
          tilUsername, tvForgotPassword, viewPagerDashboardCont);
    }
    // For example, with tv_forgot_password absent, id holds R.id.tv_forgot_password and the
    // message ends in id/tv_forgot_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
