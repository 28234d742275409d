/*
 * Binds AboutUsActivity's version TextView to tv_version on inject and clears it on reset;
 * findRequiredView demands that the view exists.
 */
package com.jalvilio.ui.activity.aboutus;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvilio.R;

// Generated code from Butter Knife. Do not modify!
public class AboutUsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvilio.ui.activity.aboutus.AboutUsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = (TextView) view;
  }

  public static void reset(com.jalvilio.ui.activity.aboutus.AboutUsActivity target) {
    target.tvVersion = null;
  }
}
