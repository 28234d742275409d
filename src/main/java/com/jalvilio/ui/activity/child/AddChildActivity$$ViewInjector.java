/*
 * Binds AddChildActivity's layout views to its fields and wires its click handling. inject looks
 * up each required view by id in source, casts it to the field's widget type and assigns it, and
 * routes clicks on the head image and the submit button to target.onClick. reset sets the same
 * fields back to null. Fields are usable only between inject and reset.
 */
package com.jalvilio.ui.activity.child;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class AddChildActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.child.AddChildActivity target, Object source) {
    View view;
    // findRequiredView fails if source lacks the id, and the quoted description names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.add_child_head, "field 'addChildHead' and method 'onClick'");
    target.addChildHead = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
    // A cast fails at runtime if the layout's widget at this id has a different type.
    target.addChildNickname = (android.widget.EditText) finder.findRequiredView(source, R.id.add_child_nickname, "field 'addChildNickname'");
    view = finder.findRequiredView(source, R.id.add_child_name_layout, "field 'addChildNameLayout'");
    target.addChildNameLayout = (android.support.design.widget.TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.auto_sex_male, "field 'autoSexMale'");
    target.autoSexMale = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.auto_sex_fmale, "field 'autoSexFmale'");
    target.autoSexFmale = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.add_child_birthday, "field 'addChildBirthday'");
    target.addChildBirthday = (android.widget.EditText) view;
    // The submit button gets a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.auto_user_info_submit, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.jalvilio.ui.activity.child.AddChildActivity target) {
    target.addChildHead = null;
    target.addChildNickname = null;
    target.addChildNameLayout = null;
    target.autoSexMale = null;
    target.autoSexFmale = null;
    target.addChildBirthday = null;
  }
}
