/*
 * Binds the sign-up profile form's six views to AutoUserInfoActivity. Clicks on the submit button
 * and the head image are routed to the activity's single onClick, which tells them apart by view
 * id. reset clears the fields but leaves the listeners on the views.
 */
package com.jalvilio.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class AutoUserInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.user.AutoUserInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auto_nickname, "field 'autoNickname'");
    target.autoNickname = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.auto_nickname_layout, "field 'autoNicknameLayout'");
    target.autoNicknameLayout = (android.support.design.widget.TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.auto_sex_male, "field 'autoSexMale'");
    target.autoSexMale = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.auto_sex_fmale, "field 'autoSexFmale'");
    target.autoSexFmale = (android.widget.CheckBox) view;
    // For a view bound to both a field and onClick, the same found view is cast into the field and
    // then given a listener that forwards the clicked view. target is final so the anonymous
    // listener can reach it.
    view = finder.findRequiredView(source, R.id.auto_user_info_submit, "field 'autoUserInfoSubmit' and method 'onClick'");
    target.autoUserInfoSubmit = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.auto_user_head, "field 'autoUserHead' and method 'onClick'");
    target.autoUserHead = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are nulled here. The two click listeners still hold target for as
   * long as the views keep them.
   */
  public static void reset(com.jalvilio.ui.activity.user.AutoUserInfoActivity target) {
    target.autoNickname = null;
    target.autoNicknameLayout = null;
    target.autoSexMale = null;
    target.autoSexFmale = null;
    target.autoUserInfoSubmit = null;
    target.autoUserHead = null;
  }
}
