/*
 * Fills UserCenterFragment's userCenterPic and userCenterName from the source view. Clicks on the
 * four entry views user_center_info, user_center_family, user_center_pwd and user_center_about all
 * go to the fragment's single onClick, which tells them apart by id. Every id is looked up with
 * findRequiredView, so all six must exist in the layout. reset clears only the two fields, and the
 * listeners stay on their views.
 */
package com.jalvilio.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class UserCenterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.fragment.UserCenterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_center_pic, "field 'userCenterPic'");
    // The casts assume the layout declares these views as an ImageView and a TextView; any other
    // widget type throws ClassCastException here.
    target.userCenterPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.user_center_name, "field 'userCenterName'");
    target.userCenterName = (TextView) view;
    // The same local variable is reused for each lookup, and each listener is attached before the
    // variable is reassigned.
    view = finder.findRequiredView(source, R.id.user_center_info, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_center_family, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_center_pwd, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_center_about, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.jalvilio.ui.fragment.UserCenterFragment target) {
    target.userCenterPic = null;
    target.userCenterName = null;
  }
}
