/*
 * Connects the forgotten-password screen's views to a ForgetPwdActivity: phone, SMS and password
 * inputs, their error layouts, and two buttons. Each view is found by id in source and cast to its
 * field's type. Both buttons get listeners that call the same target.onClick. reset then nulls
 * every stored field.
 */
package com.jalvilio.ui.activity.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class ForgetPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgetPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_name, "field 'forgetName'");
    target.forgetName = (EditText) view;
    view = finder.findRequiredView(source, R.id.username_layout, "field 'usernameLayout'");
    target.usernameLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.forget_sms, "field 'forgetSms'");
    target.forgetSms = (EditText) view;
    view = finder.findRequiredView(source, R.id.forget_sms_layout, "field 'forgetSmsLayout'");
    target.forgetSmsLayout = (TextInputLayout) view;
    // This listener and the submit button's listener both call onClick, which tells the two
    // buttons apart by view id.
    view = finder.findRequiredView(source, R.id.forget_get_sms, "field 'forgetGetSms' and method 'onClick'");
    target.forgetGetSms = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd'");
    target.forgetPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.pwd_layout, "field 'pwdLayout'");
    target.pwdLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.forget_submit, "field 'forgetSubmit' and method 'onClick'");
    target.forgetSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * All eight fields are cleared; the two button listeners stay attached.
   */
  public static void reset(ForgetPwdActivity target) {
    target.forgetName = null;
    target.usernameLayout = null;
    target.forgetSms = null;
    target.forgetSmsLayout = null;
    target.forgetGetSms = null;
    target.forgetPwd = null;
    target.pwdLayout = null;
    target.forgetSubmit = null;
  }
}
