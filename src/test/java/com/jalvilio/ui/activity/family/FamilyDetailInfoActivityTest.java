/*
 * Covers the family detail screen reached from My families. The admin edits name, password,
 * address and photo through UpdateActivity or the camera, while a member sees the values with
 * hidden arrows and cannot open the editor. Leaving is covered too: a member leaves directly, and
 * an admin is sent to the member list to hand over the role first. It also checks leaving a family
 * the app had not cached. detail and leave are shared with other tests, and each result is read
 * back from the server with call as well as from the screens.
 */
package com.jalvilio.ui.activity.family;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.MainActivity;
import com.jalvilio.ui.activity.user.UpdateActivity;
import com.zxing.activity.ApplyForFamilyActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FamilyDetailInfoActivityTest extends ServerTest {

    /** Opens My families and taps the row at the position. */
    public static FamilyDetailInfoActivity detail(int row) throws Exception {
        // The list activity is built directly, so callers must log in first; the row index follows
        // the list's order.
        FamilyListActivity list = open(FamilyListActivity.class, null);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.family_list);
        // Rows are bound after the server replies; waiting for more than row children keeps
        // getChildAt in range.
        waitFor(() -> rows.getChildCount() > row);
        rows.getChildAt(row).performClick();
        return open(nextStarted(list));
    }

    /** Taps a row of the detail screen, types the value in UpdateActivity and saves it. */
    static void edit(FamilyDetailInfoActivity detail, int row, String value) throws Exception {
        detail.findViewById(row).performClick();
        UpdateActivity update = open(nextStarted(detail));
        ((EditText) update.findViewById(R.id.update_value)).setText(value);
        update.findViewById(R.id.update_submit).performClick();
        // The toast is checked after every edit, so a failed save stops the test at the field that
        // failed.
        assertEquals("修改成功", toast());
    }

    @Test
    public void theAdminEditsAndAMemberOnlyReads() throws Exception {
        User_Guardian_Bean admin = newUser();
        String id = FamilyListActivityTest.family(admin, "王家", "123456");
        login(admin.getAccount().getPhone());
        FamilyDetailInfoActivity detail = detail(0);
        // For the admin the arrow is visible, marking the row as editable.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.family_info_nickname_arrow).getVisibility());
        edit(detail, R.id.family_info_name, "王家大院");
        edit(detail, R.id.family_info_pwd, "654321");
        edit(detail, R.id.family_info_address, "幸福路8号");
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        detail.findViewById(R.id.family_info_pic_layout).performClick();
        // Item 0 of the chooser starts the camera; the result fed below gives it a bitmap, which
        // the screen uploads and saves as the family photo.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals("修改成功", toast());
        JSONObject saved = call("family.info", admin.getSessionId(), map("family_id", id))
                .getJSONObject("responseContent").getJSONObject("object");
        // The three values are joined into one string so a mismatch shows all of them at once.
        assertEquals("王家大院 654321 幸福路8号", saved.getString("name") + " " + saved.getString("family_pwd") + " " + saved.getString("address"));
        assertTrue(saved.getString("head_pic").endsWith(".png"));

        User_Guardian_Bean member = newUser();
        // The member has to join with the changed password, not the original one.
        call("guardian.family.join", member.getSessionId(), map("family_id", id, "family_pwd", "654321"));
        login(member.getAccount().getPhone());
        FamilyDetailInfoActivity read = detail(0);
        // The member sees the edited values in row order; the photo row carries no text value.
        assertTrue(texts(read), texts(read).startsWith("家庭头像\n家庭名称\n王家大院\n家庭密码\n654321\n家庭地址\n幸福路8号\n"));
        for (int arrow : new int[]{R.id.family_info_head_arrow, R.id.family_info_nickname_arrow, R.id.family_info_pwd_arrow, R.id.family_info_address_arrow}) {
            assertEquals(View.INVISIBLE, read.findViewById(arrow).getVisibility());
        }
        // Clearing the queue first means any activity found afterwards could only come from the
        // tap below.
        shadowOf(read).clearNextStartedActivities();
        read.findViewById(R.id.family_info_name).performClick();
        assertNull(shadowOf(read).getNextStartedActivity());
    }

    /** Taps the leave button and confirms. */
    static void leave(FamilyDetailInfoActivity detail) {
        detail.findViewById(R.id.out_family).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aMemberLeavesAndTheAdminHandsOverFirst() throws Exception {
        User_Guardian_Bean admin = newUser();
        String id = FamilyListActivityTest.family(admin, "王家", "111111");
        call("child.new", admin.getSessionId(), map("family_id", id, "name", "小明", "sex", 0, "birthday", "2013-05-01 00:00:00.000"));
        User_Guardian_Bean heir = newUser();
        call("guardian.family.join", heir.getSessionId(), map("family_id", id, "family_pwd", "111111"));

        // a member who joined through the app (its cached family list holds what the join gave) leaves
        newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApplyForFamilyActivityTest.join(ApplyForFamilyActivityTest.apply(id), "111111");
        // The join's toast is read and dropped here, so the next toast read after leaving is the
        // leave result.
        toast();
        waitFor(() -> texts(main).contains("小明"));
        leave(detail(0));
        assertEquals("退出家庭成功", toast());
        // Leaving must also remove the family's child from the still-running main screen.
        waitFor(() -> !texts(main).contains("小明"));

        login(admin.getAccount().getPhone());
        FamilyDetailInfoActivity detail = detail(0);
        leave(detail);
        // The admin's leave is refused, and the member list is started so that a new admin can be
        // picked.
        assertEquals("家庭管理员需移交管理员身份后方可退出", toast());
        FamilyMemberListActivity members = open(nextStarted(detail));
        RecyclerView rows = (RecyclerView) members.findViewById(R.id.child_list);
        waitFor(() -> rows.getChildCount() == 2);
        // Row 0 is the current admin, so tapping it only repeats that the user is already admin;
        // row 1 is the heir, the only other member left.
        rows.getChildAt(0).performClick();
        assertEquals("该用户已经是家庭管理员", toast());
        rows.getChildAt(1).performClick();
        assertEquals("监护人移交完成", toast());
        assertTrue(members.isFinishing());
        // After the handover, the same detail screen can leave; the heir then holds the family as
        // its only member.
        leave(detail);
        assertEquals("退出家庭成功", toast());
        assertEquals(id, login(heir.getAccount().getPhone()).getFamily().getId());
        assertEquals(1, call("family.member.list", heir.getSessionId(), map("family_id", id))
                .getJSONObject("responseContent").getJSONArray("object").size());

        // a member leaves a family joined on another phone after this login (not in its cached list)
        String other = FamilyListActivityTest.family(newUser(), "赵家", "222222");
        User_Guardian_Bean both = newUser();
        call("guardian.family.join", both.getSessionId(), map("family_id", id, "family_pwd", "111111"));
        login(both.getAccount().getPhone());
        call("guardian.family.join", both.getSessionId(), map("family_id", other, "family_pwd", "222222"));
        leave(detail(1));
        assertEquals("退出家庭成功", toast());
    }
}
