/*
 * Binds ChildListActivity's RecyclerView and SwipeRefreshLayout to childList and childListRefresh.
 * reset nulls both, and the activity's showLoad and dismissLoad check for that before using the
 * refresh layout.
 */
package com.jalvilio.ui.activity.child;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class ChildListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.child.ChildListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child_list, "field 'childList'");
    target.childList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.child_list_refresh, "field 'childListRefresh'");
    target.childListRefresh = (SwipeRefreshLayout) view;
  }

  public static void reset(com.jalvilio.ui.activity.child.ChildListActivity target) {
    target.childList = null;
    target.childListRefresh = null;
  }
}
