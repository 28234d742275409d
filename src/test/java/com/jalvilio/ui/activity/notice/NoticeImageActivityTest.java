/*
 * Opens the notice image pager with three image addresses and a start position. It then checks the
 * page count, the starting page, paging forward, and that the pages are zoomable PhotoView views.
 */
package com.jalvilio.ui.activity.notice;

import android.os.Bundle;

import com.jalvilio.ServerTest;

import org.junit.Test;

import java.util.Arrays;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NoticeImageActivityTest extends ServerTest {

    @Test
    public void pagesThroughTheImagesFromTheGivenOne() {
        Bundle extras = new Bundle();
        // The list is passed as the string form of a List, in square brackets with comma
        // separators, and the page count below shows it yields three items.
        extras.putString("lists", Arrays.asList("http://img.example/a.png", "http://img.example/b.png", "http://img.example/c.png").toString());
        // Position 1 makes the pager start on the second image.
        extras.putInt("position", 1);
        NoticeImageActivity screen = open(NoticeImageActivity.class, extras);
        assertEquals(3, screen.notice_show_viewPager.getAdapter().getCount());
        assertEquals(1, screen.notice_show_viewPager.getCurrentItem());
        screen.notice_show_viewPager.setCurrentItem(2);
        // Waits on a condition that is already met, only to let the page change settle before the
        // check.
        waitFor(() -> true);
        assertEquals(2, screen.notice_show_viewPager.getCurrentItem());
        assertTrue(screen.notice_show_viewPager.getChildAt(0) instanceof PhotoView);
    }
}
