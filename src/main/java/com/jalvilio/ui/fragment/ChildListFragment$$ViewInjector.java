/*
 * Binds ChildListFragment's list, refresh layout and empty-state view by id from the given source,
 * and routes clicks on create_family to the fragment's onClick. findRequiredView fails with an
 * error built from the description string when an id is missing, so the layout must contain all
 * four ids.
 */
package com.jalvilio.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class ChildListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.fragment.ChildListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.child_list, "field 'childList'");
    target.childList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.child_list_refresh, "field 'childListRefresh'");
    target.childListRefresh = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.not_child, "field 'notChild'");
    target.notChild = (LinearLayout) view;
    // The anonymous listener captures target, so the create_family view keeps a reference to the
    // fragment for as long as the listener stays set.
    view = finder.findRequiredView(source, R.id.create_family, "method 'onClick'");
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
   * Only the three fields are cleared; the click listener stays on the create_family view.
   */
  public static void reset(com.jalvilio.ui.fragment.ChildListFragment target) {
    target.childList = null;
    target.childListRefresh = null;
    target.notChild = null;
  }
}
