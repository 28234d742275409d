/*
 * Checks that a child card on the main screen opens one of two detail activities, chosen by
 * whether the child belongs to a school. It also checks that only the family admin can open the
 * edit form from the detail menu. Children are created through ChildServerTest helpers, and the
 * activity each click starts is taken from the shadow and opened. Each screen's visible text is
 * compared as the newline-separated string that texts returns.
 */
package com.jalvilio.ui.activity.child;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.jalvilio.ChildServerTest;
import com.jalvilio.R;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screens of a child: ChildDetailActivity (in a school) and ChildDetailNotInSchoolActivity. */
public class ChildDetailActivityTest extends ChildServerTest {

    @Test
    public void eachChildOpensItsDetailScreen() throws Exception {
        newAdmin();
        // A student id links the child to a seeded student; null leaves it without a school, which
        // leads to ChildDetailNotInSchoolActivity below.
        child("张小明", "s1");
        child("小红", null);
        MainActivity main = open(MainActivity.class, null);

        card(main, "张小明").findViewById(R.id.child_item_pic).performClick();
        Activity enrolled = open(nextStarted(main));
        assertEquals(ChildDetailActivity.class, enrolled.getClass());
        String shown = texts(enrolled);
        // The attendance lines rely on seeded records for the current day, so the date is built
        // from LocalDate.now() instead of being fixed.
        assertTrue(shown, shown.contains("张小明\n" + AGE + "\n阳光幼儿园\n大一班\n" + LocalDate.now()
                + "\n大门入园\n08:01:12\n大门离园\n16:30:05\n"));

        card(main, "小红").findViewById(R.id.child_item_pic).performClick();
        Activity notEnrolled = open(nextStarted(main));
        assertEquals(ChildDetailNotInSchoolActivity.class, notEnrolled.getClass());
        shown = texts(notEnrolled);
        assertTrue(shown, shown.contains("小红\n" + AGE + "\n孩子还没有加入学校\n加入学校\n"));
    }

    @Test
    public void adminEditsTheChildAndOthersAreTold() throws Exception {
        newAdmin();
        child("小红", null);
        Bundle extras = new Bundle();
        extras.putSerializable("student", childInfo("小红"));
        ChildDetailNotInSchoolActivity detail = open(ChildDetailNotInSchoolActivity.class, extras);

        // The settings item starts AddChildActivity in edit mode, with the form filled from the
        // child's current data.
        shadowOf(detail).clickMenuItem(R.id.action_settings);
        AddChildActivity edit = open(nextStarted(detail));
        assertEquals("修改小红的资料", edit.getSupportActionBar().getTitle());
        assertTrue(texts(edit).contains("小红\n"));
        assertEquals("2012-05-01", ((EditText) edit.findViewById(R.id.add_child_birthday)).getText().toString());
        ((EditText) edit.findViewById(R.id.add_child_nickname)).setText("李小红");
        edit.findViewById(R.id.auto_user_info_submit).performClick();
        // The submit saves asynchronously; the still-open detail screen must show the new name
        // without being reopened, and the server lookup by that name confirms the save.
        waitFor(edit::isFinishing);
        waitFor(() -> texts(detail).contains("李小红\n"));
        assertEquals("李小红", childInfo("李小红").getName());

        // A second user joins with the family password and then becomes the current login, so the
        // same open detail screen must now refuse the edit with a toast.
        User_Guardian_Bean member = newUser();
        call("guardian.family.join", member.getSessionId(), map("family_id", admin.getFamily().getId(), "family_pwd", "123456"));
        login(member.getPhone());
        shadowOf(detail).clickMenuItem(R.id.action_settings);
        assertEquals("非管理员用户不能修改孩子信息", ShadowToast.getTextOfLatestToast());
    }
}
