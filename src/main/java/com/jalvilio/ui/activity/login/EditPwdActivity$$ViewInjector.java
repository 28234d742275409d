/*
 * Connects the edit-password screen's views to an EditPwdActivity and sends clicks on the submit
 * button to that activity's onClick. inject looks up each id in source and stores the view in the
 * matching field. findRequiredView fails if an id is absent, so source must already hold the full
 * layout. reset undoes only the field assignments.
 */
package com.jalvilio.ui.activity.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class EditPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_pwd, "field 'oldPwd'");
    target.oldPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.pwd1, "field 'pwd1'");
    target.pwd1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.pwd1_layout, "field 'pwd1Layout'");
    target.pwd1Layout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.pwd2, "field 'pwd2'");
    target.pwd2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.pwd2_layout, "field 'pwd2Layout'");
    target.pwd2Layout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.old_pwd_layout, "field 'oldPwdLayout'");
    target.oldPwdLayout = (TextInputLayout) view;
    // The submit button has no field of its own and is looked up only so the click listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.edit_submit, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the six fields are nulled; the listener stays on the submit button.
   */
  public static void reset(EditPwdActivity target) {
    target.oldPwd = null;
    target.pwd1 = null;
    target.pwd1Layout = null;
    target.pwd2 = null;
    target.pwd2Layout = null;
    target.oldPwdLayout = null;
  }
}
