/*
 * Shows three swipeable GuideFragment pages in a ViewPager under a window with no title bar. A new
 * fragment is created per position, and FragmentPagerAdapter keeps each one once it has been made.
 */
package com.jalvilio.ui.activity.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.jalvilio.R;
import com.jalvilio.ui.fragment.GuideFragment;

/**
 * First-run guide: three GuideFragment pages. The button on page 3 saves isFirstUse, opens login
 * and finishes this activity.
 */
public class GuideActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // GuideFragment numbers pages from 1: position 0 gives GuideFragment(1) and
                // position 2 gives GuideFragment(3).
                return new GuideFragment(position + 1);
            }

            @Override
            public int getCount() {
                // Must agree with the pages GuideFragment handles; index 2 is the page with the
                // button.
                return 3;
            }
        });
    }
}
