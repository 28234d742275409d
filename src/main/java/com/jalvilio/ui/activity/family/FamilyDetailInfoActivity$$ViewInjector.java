/*
 * Binds FamilyDetailInfoActivity's display views and routes taps on its setting rows to its
 * onClick. inject stores ten views in fields: the picture, the name, address and password text
 * views, five arrow icons and the leave button. Seven more row views are looked up only so click
 * listeners can be attached, and they are never stored. Every listener forwards the clicked view
 * to target.onClick, which dispatches on its id, and reset clears only the ten fields.
 */
package com.jalvilio.ui.activity.family;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class FamilyDetailInfoActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.jalvilio.ui.activity.family.FamilyDetailInfoActivity target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain all seventeen ids or binding fails with
    // an error quoting the description string.
    view = finder.findRequiredView(source, R.id.family_info_pic, "field 'familyInfoPic'");
    target.familyInfoPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.family_info_name_value, "field 'familyInfoNameValue'");
    target.familyInfoNameValue = (TextView) view;
    view = finder.findRequiredView(source, R.id.family_info_dec_address, "field 'familyInfoDecAddress'");
    target.familyInfoDecAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.family_info_pwd_value, "field 'familyInfoPwdValue'");
    target.familyInfoPwdValue = (TextView) view;
    // All five arrow icons are bound as fields. The activity's setArrowVisiable changes four of
    // them and leaves the code row's arrow as the layout sets it.
    view = finder.findRequiredView(source, R.id.family_info_head_arrow, "field 'familyInfoHeadArrow'");
    target.familyInfoHeadArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.family_info_nickname_arrow, "field 'familyInfoNicknameArrow'");
    target.familyInfoNicknameArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.family_info_pwd_arrow, "field 'familyInfoPwdArrow'");
    target.familyInfoPwdArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.family_info_address_arrow, "field 'familyInfoAddressArrow'");
    target.familyInfoAddressArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.family_info_erweima_arrow, "field 'familyInfoErweimaArrow'");
    target.familyInfoErweimaArrow = (ImageView) view;
    // out_family is both a field and a click source, so it gets a stored reference as well as a
    // listener.
    view = finder.findRequiredView(source, R.id.out_family, "field 'outFamily' and method 'onClick'");
    target.outFamily = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here on the views are used only as click targets. The local view is reassigned for each
    // listener, and no field keeps it.
    view = finder.findRequiredView(source, R.id.family_info_pic_layout, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.family_info_name, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.family_info_address, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.family_info_pwd, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.family_info_code, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.family_info_guard_list, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The child-list row is the last binding. Like the others, its listener passes the row view
    // itself, so onClick can match R.id.family_info_child_list.
    view = finder.findRequiredView(source, R.id.family_info_child_list, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the ten stored fields are cleared; the listeners on all eight clickable views stay
   * attached.
   */
  public static void reset(com.jalvilio.ui.activity.family.FamilyDetailInfoActivity target) {
    target.familyInfoPic = null;
    target.familyInfoNameValue = null;
    target.familyInfoDecAddress = null;
    target.familyInfoPwdValue = null;
    target.familyInfoHeadArrow = null;
    target.familyInfoNicknameArrow = null;
    target.familyInfoPwdArrow = null;
    target.familyInfoAddressArrow = null;
    target.familyInfoErweimaArrow = null;
    target.outFamily = null;
  }
}
