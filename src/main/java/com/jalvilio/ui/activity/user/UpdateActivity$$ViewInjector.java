/*
 * Binds UpdateActivity's views. It stores the update_value view in updateValue and sends clicks on
 * update_submit to target.onClick. Both ids are looked up with findRequiredView, so both must stay
 * in the activity's layout, or inject fails.
 */
package com.jalvilio.ui.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalvilio.R;

public class UpdateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.user.UpdateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_value, "field 'updateValue'");
    target.updateValue = (EditText) view;
    view = finder.findRequiredView(source, R.id.update_submit, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.jalvilio.ui.activity.user.UpdateActivity target) {
    // Clears only the field; the click listener stays attached to its view.
    target.updateValue = null;
  }
}
