/*
 * Binds AddFamilyActivity's layout views to its fields and wires two of them to its onClick
 * method. inject looks up each view by id through the finder, casts it to the field's declared
 * type and stores it. The head image and the submit button also get a listener that forwards the
 * clicked view to target.onClick, which tells them apart by view id. reset sets the six fields
 * back to null so the activity no longer refers to the views.
 */
package com.jalvilio.ui.activity.family;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class AddFamilyActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.jalvilio.ui.activity.family.AddFamilyActivity target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description string if the id is absent
    // from source, so a layout missing any of these ids stops binding here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.add_family_head, "field 'addFamilyHead' and method 'onClick'");
    target.addFamilyHead = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_family_nickname, "field 'addFamilyNickname'");
    target.addFamilyNickname = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_family_name_layout, "field 'addFamilyNameLayout'");
    target.addFamilyNameLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.add_family_pwd_layout, "field 'addFamilyPwdLayout'");
    target.addFamilyPwdLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.add_family_pwd, "field 'addFamilyPwd'");
    target.addFamilyPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_family_submit, "field 'addFamilySubmit' and method 'onClick'");
    target.addFamilySubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.jalvilio.ui.activity.family.AddFamilyActivity target) {
    target.addFamilyHead = null;
    target.addFamilyNickname = null;
    target.addFamilyNameLayout = null;
    target.addFamilyPwdLayout = null;
    target.addFamilyPwd = null;
    target.addFamilySubmit = null;
  }
}
