/*
 * Binds the student-card screen's six detail views (picture, name, age, sex icon, school, class)
 * to the activity's fields and routes the bind button's clicks to the activity's onClick. reset
 * clears just those six fields.
 */
package com.zxing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class BindCardActivity$$ViewInjector {
  /**
   * Every lookup is required, so the source's layout must contain all seven ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.zxing.activity.BindCardActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child_detail_pic, "field 'childDetailPic'");
    target.childDetailPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.child_detail_name, "field 'childDetailName'");
    target.childDetailName = (TextView) view;
    view = finder.findRequiredView(source, R.id.child_detail_age, "field 'childDetailAge'");
    target.childDetailAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.child_item_sex, "field 'childItemSex'");
    target.childItemSex = (ImageView) view;
    view = finder.findRequiredView(source, R.id.child_detail_school, "field 'childDetailSchool'");
    target.childDetailSchool = (TextView) view;
    view = finder.findRequiredView(source, R.id.child_detail_class, "field 'childDetailClass'");
    target.childDetailClass = (TextView) view;
    // The bind button is looked up only to attach the listener and is kept in no field. As a
    // result, reset has nothing to clear for it and the listener stays attached.
    view = finder.findRequiredView(source, R.id.bind_student_submit, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.zxing.activity.BindCardActivity target) {
    target.childDetailPic = null;
    target.childDetailName = null;
    target.childDetailAge = null;
    target.childItemSex = null;
    target.childDetailSchool = null;
    target.childDetailClass = null;
  }
}
