/*
 * Attaches a FamilyListActivity's views to its fields by resource id and hooks the create_family
 * button to the activity's onClick. reset nulls the same three fields. Each lookup uses
 * findRequiredView, so a layout that lacks any of these ids fails at inject time instead of
 * leaving a null field.
 */
package com.jalvilio.ui.activity.family;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalvilio.R;

 public class FamilyListActivity$$ViewInjector {

    public FamilyListActivity$$ViewInjector() {
    }

    public static void inject(final ButterKnife.Finder finder, final FamilyListActivity target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.family_list, "field 'familyList'");
      target.familyList = (RecyclerView)view;
      view = finder.findRequiredView(source, R.id.not_child, "field 'notChild'");
      target.notChild = (LinearLayout)view;
      view = finder.findRequiredView(source, R.id.content, "field 'content'");
      target.content = (FrameLayout)view;
      // The create_family view is not stored in a field; it only gets a listener that forwards the
      // clicked view to target.onClick.
      view = finder.findRequiredView(source, R.id.create_family, "method 'onClick'");
      view.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    public static void reset(FamilyListActivity target) {
      target.familyList = null;
      target.notChild = null;
      target.content = null;
    }
  }
