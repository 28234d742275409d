/*
 * Binds CwaChildActivity's list, refresh layout and two date views to its fields. Both date views
 * get a click listener that passes the clicked view to the activity's onClick, which tells them
 * apart by id. reset clears all four fields but leaves the listeners attached.
 */
package com.jalvilio.ui.activity.child;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class CwaChildActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it; each forwards its click to that
   * same activity instance.
   */
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.child.CwaChildActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cwa_list, "field 'cwaList'");
    target.cwaList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.cwa_refresh, "field 'cwaRefresh'");
    target.cwaRefresh = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.cwa_start_time, "field 'cwaStartTime' and method 'onClick'");
    target.cwaStartTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cwa_end_time, "field 'cwaEndTime' and method 'onClick'");
    target.cwaEndTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.jalvilio.ui.activity.child.CwaChildActivity target) {
    target.cwaList = null;
    target.cwaRefresh = null;
    target.cwaStartTime = null;
    target.cwaEndTime = null;
  }
}
