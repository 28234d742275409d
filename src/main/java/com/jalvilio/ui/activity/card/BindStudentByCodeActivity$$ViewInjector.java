/*
 * Binds the student code EditText and forwards clicks on the submit button to the activity's
 * onClick; reset clears only the field, not the listener.
 */
package com.jalvilio.ui.activity.card;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalvilio.R;

// Generated code from Butter Knife. Do not modify!
public class BindStudentByCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.card.BindStudentByCodeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_student_et, "field 'et'");
    target.et = (EditText) view;
    // The listener passes the clicked view through, so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.bind_student_submit, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  public static void reset(com.jalvilio.ui.activity.card.BindStudentByCodeActivity target) {
    target.et = null;
  }
}
