/*
 * Binds the member list's RecyclerView and SwipeRefreshLayout from the layout into
 * FamilyMemberListActivity's fields, and inject fails if either id is absent. reset sets both
 * fields back to null. Unlike the family list binder, there is no click binding here.
 */
package com.jalvilio.ui.activity.family;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalvilio.R;

 public class FamilyMemberListActivity$$ViewInjector {

    public FamilyMemberListActivity$$ViewInjector() {
    }

    public static void inject(final ButterKnife.Finder finder, final FamilyMemberListActivity target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.child_list, "field 'childList'");
      target.childList = (RecyclerView)view;
      view = finder.findRequiredView(source, R.id.child_list_refresh, "field 'childListRefresh'");
      target.childListRefresh = (SwipeRefreshLayout)view;
    }

    public static void reset(FamilyMemberListActivity target) {
      target.childList = null;
      target.childListRefresh = null;
    }
  }
