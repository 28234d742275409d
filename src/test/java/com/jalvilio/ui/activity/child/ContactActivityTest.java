/*
 * Checks the school contact list. Opened from a child's detail screen, it lists the seeded
 * teachers under pinyin initial letters in alphabetical order. A refresh followed by a scroll,
 * made before the reply arrives, must still end with all nine entries.
 */
package com.jalvilio.ui.activity.child;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jalvilio.ChildServerTest;
import com.jalvilio.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;

public class ContactActivityTest extends ChildServerTest {

    @Test
    public void teachersOfTheSchoolByPinyinLetter() throws Exception {
        newAdmin();
        child("张小明", "s1");
        Bundle extras = new Bundle();
        extras.putSerializable("student", childInfo("张小明"));
        ChildDetailActivity detail = open(ChildDetailActivity.class, extras);
        detail.findViewById(R.id.child_detail_contact_layout).performClick();
        ContactActivity contacts = open(nextStarted(detail));
        waitFor(() -> texts(contacts).contains("杨帆"));
        String shown = texts(contacts);
        // Each letter header appears once, before all the names that share it; a second name with
        // the same initial follows without a new header.
        assertTrue(shown, shown.contains("C\n陈静\n13900000004\nH\n黄磊\n13900000008\nL\n李娜\n13900000002\n"
                + "刘洋\n13900000006\nS\n孙丽\n13900000007\nW\n王芳\n13900000001\nY\n杨帆\n13900000009\n"
                + "Z\n张伟\n13900000003\n赵敏\n13900000005\n"));
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void aPullToRefreshThenAScrollBeforeItsReply() {
        newUser();
        Bundle extras = new Bundle();
        extras.putString("schoolId", "sc1");
        ContactActivity contacts = open(ContactActivity.class, extras);
        waitFor(() -> texts(contacts).startsWith("C\n陈静\n"));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) contacts.findViewById(R.id.list_refresh);
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, which starts a reload without a swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        contacts.list.scrollListBy(400);
        // After the reload the count must settle at nine again, the same entries as before, even
        // though the scroll happened while the reply was pending.
        waitFor(() -> contacts.list.getCount() == 9);
    }
}
