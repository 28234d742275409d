/*
 * Connects the login screen's views to a LoginActivity: logo, credential inputs, their error
 * layouts, the form container and three clickable views. The sign-in button and the register and
 * forgot-password texts each get a listener that calls the same target.onClick, which tells them
 * apart by id. findRequiredView fails if an id is missing, so source must hold the complete
 * layout. reset nulls all nine fields.
 */
package com.jalvilio.ui.activity.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_logo, "field 'loginLogo'");
    target.loginLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = (EditText) view;
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = (EditText) view;
    // The first of three listeners; all three call onClick with the clicked view.
    view = finder.findRequiredView(source, R.id.email_sign_in_button, "field 'emailSignInButton' and method 'onClick'");
    target.emailSignInButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_regist, "field 'loginRegist' and method 'onClick'");
    target.loginRegist = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_forget, "field 'loginForget' and method 'onClick'");
    target.loginForget = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The form container and both TextInputLayouts are only stored; they get no listeners.
    view = finder.findRequiredView(source, R.id.email_login_form, "field 'emailLoginForm'");
    target.emailLoginForm = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.username_layout, "field 'usernameLayout'");
    target.usernameLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'");
    target.passwordLayout = (TextInputLayout) view;
  }

  /**
   * Nulls the fields only; listeners set by inject stay on their views.
   */
  public static void reset(LoginActivity target) {
    target.loginLogo = null;
    target.email = null;
    target.password = null;
    target.emailSignInButton = null;
    target.loginRegist = null;
    target.loginForget = null;
    target.emailLoginForm = null;
    target.usernameLayout = null;
    target.passwordLayout = null;
  }
}
