/*
 * Shows a list of image addresses in a swipeable pager, starting at a chosen page. The addresses
 * arrive as one bracketed, comma-separated string under the "lists" extra. initData creates the
 * empty list before initViewAndEvent fills it, so that order is needed.
 */
package com.jalvilio.ui.activity.notice;

import android.os.Bundle;

import butterknife.InjectView;

import com.elrera.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.jalvilio.R;
import com.jalvilio.ui.adapter.NoticeImagePagerAdapter;
import com.jalvilio.until.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class NoticeImageActivity extends BaseActivity{

    @InjectView(R.id.notice_show_viewPager)
    ViewPagerFixed notice_show_viewPager;
     List<String> lists;
     String imageUrl;
     int position;
    @Override
    public int getLayoutID() {
        return R.layout.activity_notice_show_image;
    }

    @Override
    public void initData() {
        lists = new ArrayList<>();
    }

    @Override
    public void initViewAndEvent() {

        Bundle bundle = getIntent().getExtras();
        String list_temp = bundle.getString("lists");
        // strip the surrounding brackets of the list's string form
        String[] arr = list_temp.substring(1,list_temp.length()-1).split(",");
        // Each piece is trimmed because the list's string form puts a space after each comma, so
        // "[a, b]" becomes "a" and "b". A value of "[]" yields one empty entry, since splitting an
        // empty string gives one element.
        for (int i = 0; i < arr.length; i++) {
            lists.add(arr[i].trim());
        }
        position = bundle.getInt("position");
        imageUrl = bundle.getString("0");

        NoticeImagePagerAdapter adapter = new NoticeImagePagerAdapter(this, lists);
        notice_show_viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The start page is chosen only after the adapter is attached, so the pager has pages to
        // move to.
        notice_show_viewPager.setCurrentItem(position);

    }

    @Override
    public void initActionbar() {
    }



	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("NoticeImageActivity");
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("NoticeImageActivity");
				super.onPause();
	}

}
