/*
 * Binds ChildDetailActivity's layout views to its thirteen widget fields and routes clicks on
 * seven views to target.onClick. Two of those, the call and ask-leave buttons, are both stored and
 * given listeners. The five layout rows (school, contact, binder, history, setting) get listeners
 * only. inject looks each id up in source through the finder, casts the view to the field type and
 * assigns it. reset nulls the thirteen fields and does not touch any listener.
 */
package com.jalvilio.ui.activity.child;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class ChildDetailActivity$$ViewInjector {
  /**
   * Each findRequiredView fails with its quoted description when the id is absent. The layout must
   * therefore contain all eighteen ids used here: thirteen field ids plus five listener-only rows.
   */
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.child.ChildDetailActivity target, Object source) {
    View view;
    // The cast is unchecked until runtime. A widget of another type at this id, such as a TextView
    // where a Button field expects one, throws ClassCastException.
    view = finder.findRequiredView(source, R.id.child_detail_pic, "field 'childDetailPic'");
    target.childDetailPic = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.child_detail_name, "field 'childDetailName'");
    target.childDetailName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.child_detail_age, "field 'childDetailAge'");
    target.childDetailAge = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.child_detail_class, "field 'childDetailClass'");
    target.childDetailClass = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.child_detail_school, "field 'childDetailSchool'");
    target.childDetailSchool = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.child_detail_in_school_txt, "field 'childDetailInSchoolTxt'");
    target.childDetailInSchoolTxt = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.child_detail_out_school_txt, "field 'childDetailOutSchoolTxt'");
    target.childDetailOutSchoolTxt = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.child_detail_in_school_value, "field 'childDetailInSchoolValue'");
    target.childDetailInSchoolValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.child_detail_out_school_value, "field 'childDetailOutSchoolValue'");
    target.childDetailOutSchoolValue = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.child_detail_call_phone, "field 'childDetailCallPhone' and method 'onClick'");
    target.childDetailCallPhone = (android.widget.Button) view;
    // Every listener in this method passes the clicked view on unchanged, so target.onClick must
    // tell the sources apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.child_detail_ask_leave, "field 'childDetailAskLeave' and method 'onClick'");
    target.childDetailAskLeave = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.child_detail_cwa_time, "field 'childDetailCwaTime'");
    target.childDetailCwaTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.child_item_sex, "field 'childItemSex'");
    target.childItemSex = (android.widget.ImageView) view;
    // The layout rows from here on get a listener but no field, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.child_detail_school_layout, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.child_detail_contact_layout, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.child_detail_binder_layout, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.child_detail_history_layout, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.child_detail_setting_layout, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared. The views keep their listeners, and those listeners still hold target
   * through the final parameter.
   */
  public static void reset(com.jalvilio.ui.activity.child.ChildDetailActivity target) {
    target.childDetailPic = null;
    target.childDetailName = null;
    target.childDetailAge = null;
    target.childDetailClass = null;
    target.childDetailSchool = null;
    target.childDetailInSchoolTxt = null;
    target.childDetailOutSchoolTxt = null;
    target.childDetailInSchoolValue = null;
    target.childDetailOutSchoolValue = null;
    target.childDetailCallPhone = null;
    target.childDetailAskLeave = null;
    target.childDetailCwaTime = null;
    target.childItemSex = null;
  }
}
