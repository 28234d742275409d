/*
 * Binds the card list, its pull-to-refresh wrapper and the empty-state layout by id; all three
 * must exist in the layout, and reset nulls each field.
 */
package com.jalvilio.ui.activity.card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalvilio.R;

// Generated code from Butter Knife. Do not modify!
public class CardListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.card.CardListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_list, "field 'cardList'");
    target.cardList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.card_list_refresh, "field 'cardListRefresh'");
    target.cardListRefresh = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.not_card, "field 'notCard'");
    target.notCard = (LinearLayout) view;
  }

  public static void reset(com.jalvilio.ui.activity.card.CardListActivity target) {
    target.cardList = null;
    target.cardListRefresh = null;
    target.notCard = null;
  }
}
