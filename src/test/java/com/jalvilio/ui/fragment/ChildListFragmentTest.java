/*
 * Covers the children tab of the main screen as a family member sees it. Each child gets a card
 * with age, school, class, today's attendance and actions, and a child with no school gets a
 * join-school card. ChildServerTest supplies the admin, the children and card(), which finds a
 * child's card on the screen. The other tests tap a card's call and leave buttons.
 */
package com.jalvilio.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.jalvilio.ChildServerTest;
import com.jalvilio.R;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The children tab of the main screen. */
public class ChildListFragmentTest extends ChildServerTest {

    @Test
    public void familyMemberSeesEachChildAndPullReloads() {
        newAdmin();
        child("张小明", "s1");
        child("小红", null);
        User_Guardian_Bean member = newUser();
        // The member joins the admin's family with its password, so the member's tab lists the
        // family's children.
        call("guardian.family.join", member.getSessionId(), map("family_id", admin.getFamily().getId(), "family_pwd", "123456"));
        login(member.getPhone());

        MainActivity main = open(MainActivity.class, null);
        View ming = card(main, "张小明");
        String shown = texts(main);
        // The expected text runs through both cards in order, then the add-child entries and the
        // tab label; LocalDate.now() puts today's date into the first card's attendance part.
        assertTrue(shown, shown.contains("张小明\n" + AGE + "\n阳光幼儿园\n大一班\n" + LocalDate.now()
                + "\n查看考勤\n大门入园\n08:01:12\n大门离园\n16:30:05\n联系老师\n请假\n"
                + "小红\n" + AGE + "\n还没有加入学校\n加入学校\n添加孩子\n添加孩子\n孩子\n"));
        ImageView sex = (ImageView) ming.findViewById(R.id.child_item_sex);
        // The first child's sex icon must be the boy drawable.
        assertEquals(R.drawable.boy, shadowOf(sex.getDrawable()).getCreatedFromResId());

        child("小刚", null);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.child_list_refresh);
        // Calls the refresh listener straight from the layout's private field, as a pull gesture
        // would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // Finding a card for the child added after loading shows that the reload happened.
        card(main, "小刚");
    }

    @Test
    public void callTheClassTeacher() {
        newAdmin();
        child("张小明", "s1");
        MainActivity main = open(MainActivity.class, null);
        card(main, "张小明").findViewById(R.id.child_item_call_phone).performClick();
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button opens the dialer filled with the class teacher's number; ACTION_DIAL
        // does not place the call.
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void askForLeaveIsNotOpenYet() {
        newAdmin();
        child("张小明", "s1");
        MainActivity main = open(MainActivity.class, null);
        card(main, "张小明").findViewById(R.id.child_item_ask_leave).performClick();
        // The leave button only shows the not-available toast.
        assertEquals("该功能暂不开放", ShadowToast.getTextOfLatestToast());
    }
}
