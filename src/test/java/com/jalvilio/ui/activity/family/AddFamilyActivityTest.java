/*
 * Follows family creation from the children tab of a user who has no family. An empty name is
 * refused before any loading dialog shows. A camera photo and a name are then submitted. The saved
 * family is read back from the server and through a fresh login, and the main screen must switch
 * from its no-family view to the add-child entry.
 */
package com.jalvilio.ui.activity.family;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.MainActivity;
import com.jalvilio.ui.activity.child.AddChildActivity;
import com.jalvilio.until.CookicUntil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddFamilyActivityTest extends ServerTest {

    @Test
    public void createsAFamilyFromTheChildrenTab() throws Exception {
        User_Guardian_Bean me = newUser();
        String phone = me.getAccount().getPhone();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.create_family).performClick();
        AddFamilyActivity add = open(nextStarted(main));

        add.findViewById(R.id.add_family_submit).performClick();
        assertEquals("家庭名称不能为空", ((TextInputLayout) add.findViewById(R.id.add_family_name_layout)).getError());
        // Validation runs before any request, so the load dialog never appears for an empty name.
        assertFalse(add.load.isShowing());

        // With CAMERA granted, the chooser's item 0 starts the camera intent without a permission
        // prompt.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.findViewById(R.id.add_family_head).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The returned Intent carries the bitmap under data, the extra where a camera thumbnail
        // result is read from.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        ((EditText) add.findViewById(R.id.add_family_nickname)).setText("王家");
        add.findViewById(R.id.add_family_submit).performClick();
        assertEquals("家庭创建成功", toast());
        assertTrue(add.isFinishing());

        // saved with the phone's last 6 digits as its password and the photo, the user as its admin
        String id = CookicUntil.getUser().getFamily().getId();
        JSONObject saved = call("family.info", me.getSessionId(), map("family_id", id))
                .getJSONObject("responseContent").getJSONObject("object");
        // substring(5) keeps the characters from index 5 on; for an 11-digit phone that is indices
        // 5 to 10, the last six digits.
        assertEquals(phone.substring(5), saved.getString("family_pwd"));
        assertTrue(saved.getString("head_pic").endsWith(".png"));
        assertEquals(id, login(phone).getFamily().getId());

        // The main screen refreshes in the background; the add-child item replacing the not_child
        // view shows it noticed the new family.
        waitFor(() -> main.findViewById(R.id.child_item_add_child) != null);
        assertEquals(View.GONE, main.findViewById(R.id.not_child).getVisibility());
        main.findViewById(R.id.child_item_add_child).performClick();
        assertEquals(AddChildActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
