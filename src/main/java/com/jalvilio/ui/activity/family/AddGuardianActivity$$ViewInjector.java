/*
 * Binds AddGuardianActivity's eleven view fields from its layout and routes clicks on the head
 * image and the submit button to its onClick. inject resolves each id through the finder and casts
 * the view to the field's declared type, so a layout element of a different type fails at that
 * cast. The two listeners only forward the clicked view, and onClick decides what to do by id.
 * reset sets all eleven fields back to null so the activity no longer refers to the views.
 */
package com.jalvilio.ui.activity.family;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class AddGuardianActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.jalvilio.ui.activity.family.AddGuardianActivity target, Object source) {
    View view;
    // The description string only feeds the error that findRequiredView raises when an id is
    // missing. Every lookup here is required, including guardian_pic_error.
    view = finder.findRequiredView(source, R.id.add_guardian_head, "field 'addGuardianHead' and method 'onClick'");
    target.addGuardianHead = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_guardian_nickname, "field 'addGuardianNickname'");
    target.addGuardianNickname = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_guardian_name_layout, "field 'addGuardianNameLayout'");
    target.addGuardianNameLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.add_guardian_phone, "field 'addGuardianPhone'");
    target.addGuardianPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_guardian_phone_layout, "field 'addGuardianPhoneLayout'");
    target.addGuardianPhoneLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.add_guardian_relation, "field 'addGuardianRelation'");
    target.addGuardianRelation = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_guardian_relation_layout, "field 'addGuardianRelationLayout'");
    target.addGuardianRelationLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.add_guardian_id_card, "field 'addGuardianIdCard'");
    target.addGuardianIdCard = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_guardian_id_card_layout, "field 'addGuardianIdCardLayout'");
    target.addGuardianIdCardLayout = (TextInputLayout) view;
    view = finder.findRequiredView(source, R.id.add_guardian_submit, "field 'addGuardianSubmit' and method 'onClick'");
    target.addGuardianSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // guardianPicError is a plain TextView whose visibility the activity toggles, instead of a
    // TextInputLayout error like the other inputs use.
    view = finder.findRequiredView(source, R.id.guardian_pic_error, "field 'guardianPicError'");
    target.guardianPicError = (TextView) view;
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to their views.
   */
  public static void reset(com.jalvilio.ui.activity.family.AddGuardianActivity target) {
    target.addGuardianHead = null;
    target.addGuardianNickname = null;
    target.addGuardianNameLayout = null;
    target.addGuardianPhone = null;
    target.addGuardianPhoneLayout = null;
    target.addGuardianRelation = null;
    target.addGuardianRelationLayout = null;
    target.addGuardianIdCard = null;
    target.addGuardianIdCardLayout = null;
    target.addGuardianSubmit = null;
    target.guardianPicError = null;
  }
}
