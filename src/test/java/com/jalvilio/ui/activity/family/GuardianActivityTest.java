/*
 * Drives the screen that lists a child's pick-up guardians and checks listing, editing and
 * deleting, plus the admin-only and four-guardian limits on adding. Helpers build the data through
 * server calls. newChild makes a family and a child and returns the child as the app lists it,
 * guardian adds an entry under whichever account is logged in, and guardians reaches the screen
 * from the child's detail screen. The screen is kept as an ActivityController so a test can pause
 * and resume it, which reloads the list after the data changes on the server.
 */
package com.jalvilio.ui.activity.family;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.ui.activity.child.ChildDetailActivity;
import com.jalvilio.until.CookicUntil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pick-up guardians of a child, reached from the child's detail screen.
 */
public class GuardianActivityTest extends ServerTest {

    /**
     * Unwraps a server reply's payload, which sits under responseContent and then object.
     */
    static JSONObject object(JSONObject reply) {
        return reply.getJSONObject("responseContent").getJSONObject("object");
    }

    /**
     * Logs the phone in as the admin of a new family (password 123456) with one child, made the
     * student of the given code if there is one; returns the child as the app lists it.
     */
    public static ChildInfo newChild(String phone, String... studentCodes) {
        // The session of this login is used for every creation call below.
        String sid = login(phone).getSessionId();
        String family = object(call("guardian.family.new", sid, map("name", "小家", "family_pwd", "123456"))).getString("id");
        String child = object(call("child.new", sid, map("family_id", family, "name", "小宝", "sex", 0))).getString("id");
        // With no codes the loop does nothing and the child stays unbound; otherwise each code is
        // looked up to a student id and that student is bound to the child.
        for (String code : studentCodes) {
            String student = object(call("guardian.student.get", sid, map("student_code", code))).getString("id");
            call("student.child.bind", sid, map("child_id", child, "student_id", student));
        }
        // Logs in again before listing, so the listing runs on a session taken after the family
        // and child exist.
        sid = login(phone).getSessionId();
        // Index 0 of the listing is taken as the child; fastjson maps that entry onto ChildInfo.
        return JSON.toJavaObject(call("child.list.detail", sid, map()).getJSONObject("responseContent")
                .getJSONArray("object").getJSONObject(0), ChildInfo.class);
    }

    static void guardian(ChildInfo child, String name) {
        call("guardian.new", sid(), map("child_id", child.getId(), "name", name,
                "phone", "13812345678", "relation", "爷爷", "head_pic", "g.png"));
    }

    /**
     * Reads the app's current user, so guardian() acts as whoever logged in last.
     */
    static String sid() {
        return CookicUntil.getUser().getSessionId();
    }

    /** The child's detail screen, then its guardians (setting row) as a started screen. */
    static ActivityController<GuardianActivity> guardians(ChildInfo child) {
        Bundle extras = new Bundle();
        // The child is handed to the detail screen under the "student" key.
        extras.putSerializable("student", child);
        Activity detail = open(ChildDetailActivity.class, extras);
        detail.findViewById(R.id.child_detail_setting_layout).performClick();
        Intent next = nextStarted(detail);
        // Fails early if the setting row leads anywhere other than the guardian list.
        assertEquals(GuardianActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent and taken through setup, so the screen is created, started
        // and resumed with the extras the detail screen passed.
        return Robolectric.buildActivity(GuardianActivity.class, next).setup();
    }

    static RecyclerView rows(Activity guardians) {
        return (RecyclerView) guardians.findViewById(R.id.guardian_list);
    }

    @Test
    public void listShowsEachGuardianOrTheEmptyMessage() {
        ChildInfo child = newChild(register());
        ActivityController<GuardianActivity> screen = guardians(child);
        // A child with no guardians gives the empty-list toast instead of rows.
        waitFor(() -> "没有添加联系人".equals(ShadowToast.getTextOfLatestToast()));

        guardian(child, "王大爷");
        guardian(child, "李奶奶");
        // The guardians were added behind the open screen; pausing and resuming it makes it load
        // them.
        screen.pause().resume();
        waitFor(() -> rows(screen.get()).getChildCount() == 2);
        String shown = texts(screen.get());
        // Each row shows name, relation and phone, in that order.
        assertTrue(shown, shown.contains("王大爷\n爷爷\n13812345678\n"));
        assertTrue(shown, shown.contains("李奶奶\n爷爷\n13812345678\n"));
    }

    @Test
    public void editAndDeleteFollowInTheList() throws Exception {
        ChildInfo child = newChild(register());
        guardian(child, "王大爷");
        ActivityController<GuardianActivity> screen = guardians(child);
        waitFor(() -> rows(screen.get()).getChildCount() == 1);

        // Tapping a row's picture opens the edit form for that guardian.
        rows(screen.get()).getChildAt(0).findViewById(R.id.guardian_pic).performClick();
        AddGuardianActivity edit = open(nextStarted(screen.get()));
        // The form shows name, phone and relation, an order that differs from the list row.
        assertTrue(texts(edit).contains("王大爷\n13812345678\n爷爷\n"));
        ((EditText) edit.findViewById(R.id.add_guardian_nickname)).setText("王爷爷");
        edit.findViewById(R.id.add_guardian_submit).performClick();
        // Saving shows the success toast and closes the form.
        assertEquals("保存成功", toast());
        assertTrue(edit.isFinishing());
        screen.pause().resume();
        waitFor(() -> texts(screen.get()).contains("王爷爷"));
        assertFalse(texts(screen.get()).contains("王大爷"));

        // Deleting works straight from the list row, without opening another screen.
        rows(screen.get()).getChildAt(0).findViewById(R.id.guardian_delete).performClick();
        assertEquals("联系人移除成功", toast());
        waitFor(() -> rows(screen.get()).getChildCount() == 0);
        // The server's own guardian list confirms the removal, not only the screen.
        assertEquals(0, call("guardian.guardian.list", sid(), map("child_id", child.getId()))
                .getJSONObject("responseContent").getJSONArray("object").size());
    }

    @Test
    public void onlyTheAdminAddsAndAtMostFour() {
        String admin = register();
        ChildInfo child = newChild(admin);
        String member = register();
        // The member joins with the family password that newChild sets.
        call("guardian.family.join", login(member).getSessionId(), map("family_id", child.getFamily_id(), "family_pwd", "123456"));
        // Logs the member in again after the join, so the screens below run as the member.
        login(member);
        ActivityController<GuardianActivity> screen = guardians(child);
        waitFor(() -> "没有添加联系人".equals(ShadowToast.getTextOfLatestToast()));
        // For a non-admin the add menu item is refused with a toast, and no screen starts.
        shadowOf(screen.get()).clickMenuItem(R.id.add_guardian);
        assertEquals("非家庭管理员不能管理监护人信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen.get()).getNextStartedActivity());

        // Switches back to the admin, since guardian() posts under the current user's session.
        login(admin);
        for (int i = 1; i <= 4; i++) {
            guardian(child, "接送人" + i);
        }
        // A fresh screen, opened after all four guardians exist.
        screen = guardians(child);
        GuardianActivity full = screen.get();
        // Waits on the adapter's item count, which does not depend on how many rows are laid out.
        waitFor(() -> rows(full).getAdapter().getItemCount() == 4);
        shadowOf(full).clickMenuItem(R.id.add_guardian);
        // A fifth add is refused by the screen itself: the cap toast appears and no form starts.
        assertEquals("只能添加4位接送人", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(full).getNextStartedActivity());
    }
}
