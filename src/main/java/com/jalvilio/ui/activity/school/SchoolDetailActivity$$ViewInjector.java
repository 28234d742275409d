/*
 * Binds the six view fields of SchoolDetailActivity to views looked up by id in source, and reset
 * clears them again. inject needs the layout with these ids to be in place already, because each
 * lookup is required and each cast assumes that layout's view type.
 */
package com.jalvilio.ui.activity.school;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class SchoolDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.school.SchoolDetailActivity target, Object source) {
    View view;
    // findRequiredView is used for every field, so a missing id stops injection instead of leaving
    // a null field. The quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.school_bg, "field 'schoolBg'");
    target.schoolBg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.school_name_value, "field 'schoolNameValue'");
    target.schoolNameValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.school_tel_value, "field 'schoolTelValue'");
    target.schoolTelValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.school_address_value, "field 'schoolAddressValue'");
    target.schoolAddressValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.school_detail_value, "field 'schoolDetailValue'");
    target.schoolDetailValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (android.support.v4.widget.NestedScrollView) view;
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds its views.
   */
  public static void reset(com.jalvilio.ui.activity.school.SchoolDetailActivity target) {
    target.schoolBg = null;
    target.schoolNameValue = null;
    target.schoolTelValue = null;
    target.schoolAddressValue = null;
    target.schoolDetailValue = null;
    target.content = null;
  }
}
