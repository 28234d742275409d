/*
 * Binds the score screen's views by id. inject finds the refresh layout and the score list in
 * source and casts them onto the target's fields, and reset sets both fields back to null.
 */
package com.jalvilio.ui.activity.child;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalvilio.R;

/**
 * Class providing property injection.
 */
public class CheckScoreActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.jalvilio.ui.activity.child.CheckScoreActivity target, Object source) {
    View view;
    // If the id is absent from the layout, findRequiredView fails and names this field in its
    // message.
    view = finder.findRequiredView(source, R.id.check_score_refresh, "field 'check_score_refresh'");
    target.check_score_refresh = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.score_list, "field 'score_list'");
    target.score_list = (RecyclerView) view;
  }

  public static void reset(com.jalvilio.ui.activity.child.CheckScoreActivity target) {
    target.check_score_refresh = null;
    target.score_list = null;
  }
}
