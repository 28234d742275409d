/*
 * Completes the profile of a newly registered user with a nickname, the female option and a photo
 * picked from the gallery; submitting leads to the main tabs. The saved values are read back
 * through a fresh login. The uploaded picture is looked up where the test setup stores uploads,
 * under the JVM's temp directory. A further login through the login screen then skips profile
 * completion.
 */
package com.jalvilio.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.MainActivity;
import com.jalvilio.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.jalvilio.ui.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AutoUserInfoActivityTest extends ServerTest {

    @Test
    public void completesTheProfileWithAPickedPhoto() throws Exception {
        String phone = register();
        login(phone);
        AutoUserInfoActivity auto = open(AutoUserInfoActivity.class, null);
        type(auto, R.id.auto_nickname, "小明妈妈");
        auto.findViewById(R.id.auto_sex_fmale).performClick();

        auto.findViewById(R.id.auto_user_head).performClick();
        // Item 1 of the photo dialog is the gallery choice, as the pick action checked below
        // confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(auto).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // An 8 by 8 PNG is written to the app's cache and returned as a file Uri in the gallery
        // result.
        File picked = new File(auto.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(auto).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        auto.findViewById(R.id.auto_user_info_submit).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(auto).getComponent().getClassName());

        User_Guardian_Bean saved = login(phone);
        assertEquals("小明妈妈", saved.getName());
        // The female option is saved as sex 1.
        assertEquals(1, (int) saved.getSex());
        // The head picture name the server stored must match a file in the upload folder under the
        // temp directory.
        assertTrue(new File(System.getProperty("java.io.tmpdir"), "oss/YOUR_OSS_BUCKET/yzzs/" + saved.getHead_pic()).isFile());

        // the next login goes straight to the tabs
        LoginActivity again = open(LoginActivity.class, null);
        type(again, R.id.email, phone);
        type(again, R.id.password, "123456");
        again.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
