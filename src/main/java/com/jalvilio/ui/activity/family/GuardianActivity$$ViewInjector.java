/*
 * Binds the guardian list's RecyclerView and SwipeRefreshLayout into GuardianActivity's fields by
 * resource id; findRequiredView throws if either is missing from the layout. reset returns both
 * fields to null.
 */
package com.jalvilio.ui.activity.family;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalvilio.R;

 public class GuardianActivity$$ViewInjector {

    public GuardianActivity$$ViewInjector() {
    }

    public static void inject(final ButterKnife.Finder finder, final GuardianActivity target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.guardian_list, "field 'guardianList'");
      target.guardianList = (RecyclerView)view;
      view = finder.findRequiredView(source, R.id.guardian_list_refresh, "field 'guardianListRefresh'");
      target.guardianListRefresh = (SwipeRefreshLayout)view;
    }

    /**
     * Only fields are cleared; nothing here registers listeners that would need undoing.
     */
    public static void reset(GuardianActivity target) {
      target.guardianList = null;
      target.guardianListRefresh = null;
    }
  }
