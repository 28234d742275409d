/*
 * Binds the family-application screen's views to the activity's fields and routes submit-button
 * clicks to the activity's onClick. reset nulls the same six fields so the activity stops holding
 * those views. inject must run against a source whose layout contains every listed id, because
 * each lookup is required.
 */
package com.zxing.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class ApplyForFamilyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zxing.activity.ApplyForFamilyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.family_pic, "field 'familyPic'");
    target.familyPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.family_name, "field 'familyName'");
    target.familyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.family_parent, "field 'familyParent'");
    target.familyParent = (TextView) view;
    // The description string names both the field and the click method, so a missing submit button
    // is reported for both uses in the lookup failure.
    view = finder.findRequiredView(source, R.id.family_apply_submit, "field 'familyApplySubmit' and method 'onClick'");
    target.familyApplySubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same required lookup as the others, but the cast is applied directly instead of going
    // through the shared view variable.
    target.familyPwd = (EditText) finder.findRequiredView(source, R.id.family_pwd, "field 'familyPwd'");
    view = finder.findRequiredView(source, R.id.family_pwd_layout, "field 'familyPwdLayout'");
    target.familyPwdLayout = (TextInputLayout) view;
  }

  /**
   * Only drops field references; the click listener attached in inject stays on the button.
   */
  public static void reset(com.zxing.activity.ApplyForFamilyActivity target) {
    target.familyPic = null;
    target.familyName = null;
    target.familyParent = null;
    target.familyApplySubmit = null;
    target.familyPwd = null;
    target.familyPwdLayout = null;
  }
}
