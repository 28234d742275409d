/*
 * Uses GuardianActivityTest helpers that register a user, create a child and open its guardian
 * list, then adds a guardian through AddGuardianActivity. takePhoto and fill are shared steps. One
 * test checks that the new guardian appears once the list resumes. The other submits invalid forms
 * one fault at a time and confirms through guardian.guardian.list that nothing was saved.
 */
package com.jalvilio.ui.activity.family;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.entity.ChildInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.jalvilio.ui.activity.family.GuardianActivityTest.guardians;
import static com.jalvilio.ui.activity.family.GuardianActivityTest.newChild;
import static com.jalvilio.ui.activity.family.GuardianActivityTest.sid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a pick-up guardian: a photo taken with the camera, the form, the upload, then guardian.new.
 */
public class AddGuardianActivityTest extends ServerTest {

    /** Taps the photo, picks "take a photo" and returns the camera's picture. */
    static void takePhoto(Activity add) {
        // The permission is granted on the application from RuntimeEnvironment, so the helper
        // works for whatever activity is passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.findViewById(R.id.add_guardian_head).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The camera request is taken from the shadow's queue of activities started for a result,
        // and its own intent is fed back so the request code matches.
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Relation and ID card are always set to the same values, so callers vary only name and phone;
     * a test checking the relation overwrites that field after calling this.
     */
    static void fill(Activity add, String name, String phone) {
        ((EditText) add.findViewById(R.id.add_guardian_nickname)).setText(name);
        ((EditText) add.findViewById(R.id.add_guardian_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.add_guardian_relation)).setText("外婆");
        ((EditText) add.findViewById(R.id.add_guardian_id_card)).setText("330106199001010000");
    }

    /**
     * Returns null when the layout shows no error, so assertions can compare against null
     * directly.
     */
    static String error(Activity add, int layout) {
        CharSequence error = ((TextInputLayout) add.findViewById(layout)).getError();
        // getError gives a CharSequence; converting it lets the tests compare with a String
        // through equals.
        return error == null ? null : error.toString();
    }

    @Test
    public void addedGuardianShowsInTheList() throws Exception {
        ActivityController<GuardianActivity> screen = guardians(newChild(register()));
        shadowOf(screen.get()).clickMenuItem(R.id.add_guardian);
        AddGuardianActivity add = open(nextStarted(screen.get()));
        takePhoto(add);
        fill(add, "赵外婆", "13900001111");
        add.findViewById(R.id.add_guardian_submit).performClick();
        assertEquals("保存成功", toast());
        assertTrue(add.isFinishing());

        // Pausing and resuming the controller imitates returning from the add screen, which is
        // when the list is expected to reload.
        screen.pause().resume();
        waitFor(() -> texts(screen.get()).contains("赵外婆\n外婆\n13900001111\n"));
    }

    @Test
    public void missingPhotoEmptyNameAndBadPhoneAreRefused() throws Exception {
        ChildInfo child = newChild(register());
        ActivityController<GuardianActivity> screen = guardians(child);
        shadowOf(screen.get()).clickMenuItem(R.id.add_guardian);
        AddGuardianActivity add = open(nextStarted(screen.get()));
        View picError = add.findViewById(R.id.guardian_pic_error);

        fill(add, "赵外婆", "13900001111");
        add.findViewById(R.id.add_guardian_submit).performClick();
        // Without a photo the submit stops with the picture error visible, even though every text
        // field is valid.
        assertEquals(View.VISIBLE, picError.getVisibility());

        takePhoto(add);
        fill(add, "", "13900001111");
        add.findViewById(R.id.add_guardian_submit).performClick();
        // Each later case repairs the previous fault, so the earlier error must be gone once the
        // next one shows.
        waitFor(() -> "用户名不可为空".equals(error(add, R.id.add_guardian_name_layout)));
        assertEquals(View.GONE, picError.getVisibility());

        // Ten digits instead of eleven fails the phone format check.
        fill(add, "赵外婆", "1390000111");
        add.findViewById(R.id.add_guardian_submit).performClick();
        waitFor(() -> "手机号码格式不正确".equals(error(add, R.id.add_guardian_phone_layout)));
        assertEquals(null, error(add, R.id.add_guardian_name_layout));

        fill(add, "赵外婆", "13900001111");
        ((EditText) add.findViewById(R.id.add_guardian_relation)).setText("外婆外婆外婆外婆外婆外");
        add.findViewById(R.id.add_guardian_submit).performClick();
        waitFor(() -> "用户关系长度不超过10位".equals(error(add, R.id.add_guardian_relation_layout)));
        assertEquals(null, error(add, R.id.add_guardian_phone_layout));

        assertFalse(add.isFinishing());
        // No guardians on the server shows that none of the refused submits reached guardian.new.
        assertEquals(0, call("guardian.guardian.list", sid(), map("child_id", child.getId()))
                .getJSONObject("responseContent").getJSONArray("object").size());
    }
}
