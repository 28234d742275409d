/*
 * Binds UserInfoActivity's eleven view fields: the head picture, four value texts, five arrow
 * icons and the logout button. It also attaches a forwarding click listener to six views: the
 * logout button and the head, name, sex, contact phone and description rows. Every listener calls
 * the same onClick, which picks the action from the clicked view's id.
 */
package com.jalvilio.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class UserInfoActivity$$ViewInjector {
  /**
   * Every lookup searches source, so these views must already be in the hierarchy that source
   * holds when inject runs.
   */
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.user.UserInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_info_pic, "field 'userInfoPic'");
    target.userInfoPic = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.user_info_name_value, "field 'userInfoNameValue'");
    target.userInfoNameValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.user_info_sex_value, "field 'userInfoSexValue'");
    target.userInfoSexValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.user_info_phone_value, "field 'userInfoPhoneValue'");
    target.userInfoPhoneValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.user_info_dec_value, "field 'userInfoDecValue'");
    target.userInfoDecValue = (android.widget.TextView) view;
    // The arrow icons are bound only as fields, with no listener. The activity shows or hides them
    // together with the logout button.
    view = finder.findRequiredView(source, R.id.user_info_head_arrow, "field 'userInfoHeadArrow'");
    target.userInfoHeadArrow = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.user_info_name_arrow, "field 'userInfoNameArrow'");
    target.userInfoNameArrow = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.user_info_sex_arrow, "field 'userInfoSexArrow'");
    target.userInfoSexArrow = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.user_info_phone_arrow, "field 'userInfoPhoneArrow'");
    target.userInfoPhoneArrow = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.user_info_dec_arrow, "field 'userInfoDecArrow'");
    target.userInfoDecArrow = (android.widget.ImageView) view;
    // The logout button is both a field, so visiableArrow can hide it, and a click source routed
    // through onClick.
    view = finder.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onClick'");
    target.loginOut = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The row containers are looked up only to attach a listener. They have no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.user_info_pic_layout, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_info_name, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_info_sex, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The contact phone row gets a listener like the others, but onClick has no case for its id,
    // so its tap reaches default and changes nothing.
    view = finder.findRequiredView(source, R.id.user_info_contact_phone, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_info_dec, "method 'onClick'");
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
   * The six listeners set in inject stay on their views and keep a reference to target after these
   * fields are nulled.
   */
  public static void reset(com.jalvilio.ui.activity.user.UserInfoActivity target) {
    target.userInfoPic = null;
    target.userInfoNameValue = null;
    target.userInfoSexValue = null;
    target.userInfoPhoneValue = null;
    target.userInfoDecValue = null;
    target.userInfoHeadArrow = null;
    target.userInfoNameArrow = null;
    target.userInfoSexArrow = null;
    target.userInfoPhoneArrow = null;
    target.userInfoDecArrow = null;
    target.loginOut = null;
  }
}
