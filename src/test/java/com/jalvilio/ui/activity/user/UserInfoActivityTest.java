/*
 * Edits the user's own profile and logs out of it. fromUserTab is shared with other tests: it
 * opens the main tabs, selects the user tab, taps an entry and returns the intent that tap starts.
 * Each edit shows the success toast, and a fresh login then reopens the same intent to check what
 * the server saved. Logging out returns to login, and a later start from the splash screen lands
 * on login as well.
 */
package com.jalvilio.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.ui.activity.MainActivity;
import com.jalvilio.ui.activity.SharkActivity;
import com.jalvilio.ui.activity.login.LoginActivity;
import com.jalvilio.until.CookicUntil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.jalvilio.ui.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends ServerTest {

    /** Opens the main tabs, goes to the user tab and taps the entry; returns the screen it starts. */
    public static Intent fromUserTab(int entry) {
        MainActivity main = open(MainActivity.class, null);
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.rdg_group)).getChildAt(2)).performClick();
        // Index 2 of the radio group is the user tab; its entries appear only after the tab's
        // content is shown, hence the wait.
        waitFor(() -> main.findViewById(entry) != null);
        main.findViewById(entry).performClick();
        return nextStarted(main);
    }

    @Test
    public void editsTheOwnProfile() throws Exception {
        String phone = newUser().getPhone();
        Intent own = fromUserTab(R.id.user_center_info);
        UserInfoActivity info = open(own);

        // Granted up front so the camera choice can go straight to capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.findViewById(R.id.user_info_pic_layout).performClick();
        // Item 0 of the photo dialog is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(info).getNextStartedActivity();
        // The camera result carries the picture as a Bitmap under "data"; a tiny 8 by 8 one is
        // enough.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, photo);
        assertEquals("修改成功", toast());

        info.findViewById(R.id.user_info_name).performClick();
        // The name row opens the one-field UpdateActivity form.
        UpdateActivity update = open(nextStarted(info));
        type(update, R.id.update_value, "王芳");
        update.findViewById(R.id.update_submit).performClick();
        assertEquals("修改成功", toast());

        // The signature row reuses the same UpdateActivity form.
        info.findViewById(R.id.user_info_dec).performClick();
        update = open(nextStarted(info));
        type(update, R.id.update_value, "天天向上");
        update.findViewById(R.id.update_submit).performClick();
        assertEquals("修改成功", toast());

        // Item 1 of the sex dialog is female, which the check against R.string.female below relies
        // on.
        info.findViewById(R.id.user_info_sex).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("修改成功", toast());

        // a new login shows what the server saved
        login(phone);
        // The head picture name is read from the user that the new login stored.
        String head = CookicUntil.getUser().getHead_pic();
        assertTrue(head, new File(System.getProperty("java.io.tmpdir"), "oss/YOUR_OSS_BUCKET/yzzs/" + head).isFile());
        // Reopens the profile with the same intent, now showing the new login's data.
        String shown = texts(open(own));
        assertTrue(shown, shown.contains("王芳\n") && shown.contains("天天向上\n")
                && shown.contains(app().getString(R.string.female) + "\n"));
    }

    @Test
    public void logsOut() throws Exception {
        newUser();
        Bundle own = new Bundle();
        // Opens the profile directly with mode "3" instead of going through the tabs.
        own.putString("mode", "3");
        UserInfoActivity info = open(UserInfoActivity.class, own);
        info.findViewById(R.id.login_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertTrue(info.isFinishing());

        // the next start does not log in silently
        app().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit().putBoolean("isFirstUse", false).commit();
        // With the first-use flag cleared, the splash screen skips its first-use path, so landing
        // on login shows the logout took effect.
        SharkActivity splash = open(SharkActivity.class, null);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
