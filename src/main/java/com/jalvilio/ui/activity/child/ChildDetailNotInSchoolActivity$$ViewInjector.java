/*
 * Binds the four view fields of ChildDetailNotInSchoolActivity to the views with matching ids in
 * its layout, and routes clicks on the join-school button to the activity's onClick. reset sets
 * those fields back to null but leaves the click listener attached.
 */
package com.jalvilio.ui.activity.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class ChildDetailNotInSchoolActivity$$ViewInjector {
  /**
   * Each lookup fails if source lacks the id, and the description text names the field or method
   * in that error. Each cast fails if the view found has a different type.
   */
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.child.ChildDetailNotInSchoolActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child_detail_pic, "field 'childDetailPic'");
    target.childDetailPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.child_detail_name, "field 'childDetailName'");
    target.childDetailName = (TextView) view;
    view = finder.findRequiredView(source, R.id.child_detail_age, "field 'childDetailAge'");
    target.childDetailAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.child_item_sex, "field 'childItemSex'");
    target.childItemSex = (ImageView) view;
    view = finder.findRequiredView(source, R.id.child_detail_jion_in_school, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  public static void reset(com.jalvilio.ui.activity.child.ChildDetailNotInSchoolActivity target) {
    target.childDetailPic = null;
    target.childDetailName = null;
    target.childDetailAge = null;
    target.childItemSex = null;
  }
}
