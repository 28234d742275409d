/*
 * Binds ContactActivity's ListView and SwipeRefreshLayout to its list and listRefresh fields,
 * failing if either id is missing or is another view type. reset clears both fields.
 */
package com.jalvilio.ui.activity.child;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class ContactActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.child.ContactActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (ListView) view;
    view = finder.findRequiredView(source, R.id.list_refresh, "field 'listRefresh'");
    target.listRefresh = (SwipeRefreshLayout) view;
  }

  public static void reset(com.jalvilio.ui.activity.child.ContactActivity target) {
    target.list = null;
    target.listRefresh = null;
  }
}
