/*
 * Binds the pager view of NoticeImageActivity: inject looks up notice_show_viewPager as a required
 * view in the source and casts it, and reset clears the field again.
 */
package com.jalvilio.ui.activity.notice;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvilio.R;
import com.jalvilio.until.ViewPagerFixed;

public class NoticeImageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoticeImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_show_viewPager, "field 'notice_show_viewPager'");
    target.notice_show_viewPager = (ViewPagerFixed) view;
  }

  public static void reset(NoticeImageActivity target) {
    target.notice_show_viewPager = null;
  }
}
