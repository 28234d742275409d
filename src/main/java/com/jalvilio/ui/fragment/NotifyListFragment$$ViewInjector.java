/*
 * Binds NotifyListFragment's notice list, refresh layout and empty-state view by id from the given
 * source. findRequiredView fails with the field named in its message when an id is missing from
 * the layout, and reset clears the three fields again.
 */
package com.jalvilio.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class NotifyListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.fragment.NotifyListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_list, "field 'noticeList'");
    target.noticeList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.notice_refresh, "field 'noticeRefresh'");
    target.noticeRefresh = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.not_notice, "field 'notNotice'");
    target.notNotice = (LinearLayout) view;
  }

  public static void reset(com.jalvilio.ui.fragment.NotifyListFragment target) {
    target.noticeList = null;
    target.noticeRefresh = null;
    target.notNotice = null;
  }
}
