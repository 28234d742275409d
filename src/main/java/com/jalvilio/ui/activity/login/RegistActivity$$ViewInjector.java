/*
 * Connects the registration screen's views to a RegistActivity: phone, SMS code, two password
 * inputs with their error layouts, an agreement checkbox and two buttons. Each id is looked up in
 * source and cast to its field's type. Both buttons get listeners that forward to target.onClick.
 * reset then clears all eleven fields.
 */
package com.jalvilio.ui.activity.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class RegistActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegistActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regist_name, "field 'registName'");
    target.registName = (EditText) view;
    view = finder.findRequiredView(source, R.id.username_layout, "field 'usernameLayout'");
    target.usernameLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.regist_sms, "field 'registSms'");
    target.registSms = (EditText) view;
    view = finder.findRequiredView(source, R.id.regist_sms_layout, "field 'registSmsLayout'");
    target.registSmsLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.regist_pwd, "field 'registPwd'");
    target.registPwd = (EditText) view;
    // pwd_layout goes to pwdLayout, which wraps the first password input.
    view = finder.findRequiredView(source, R.id.pwd_layout, "field 'pwdLayout'");
    target.pwdLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.regist_pwd2, "field 'registPwd2'");
    target.registPwd2 = (EditText) view;
    // regist_pwd_layout goes to registPwdLayout, which holds the second password's errors, not the
    // first one's.
    view = finder.findRequiredView(source, R.id.regist_pwd_layout, "field 'registPwdLayout'");
    target.registPwdLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.regist_check, "field 'registCheck'");
    target.registCheck = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.regist_submit, "field 'registSubmit' and method 'onClick'");
    target.registSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // Like submit, this button forwards to onClick, which picks the action by view id.
    view = finder.findRequiredView(source, R.id.regist_get_sms, "field 'registGetSms' and method 'onClick'");
    target.registGetSms = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are nulled; the two button listeners stay.
   */
  public static void reset(RegistActivity target) {
    target.registName = null;
    target.usernameLayout = null;
    target.registSms = null;
    target.registSmsLayout = null;
    target.registPwd = null;
    target.pwdLayout = null;
    target.registPwd2 = null;
    target.registPwdLayout = null;
    target.registCheck = null;
    target.registSubmit = null;
    target.registGetSms = null;
  }
}
