/*
 * Adds children through AddChildActivity as a family admin. The first test opens it from the add
 * card on the children tab and checks that the name, then the birthday, are required. It fills
 * them through the date picker and sex button, takes a photo, and confirms on the server that
 * birthday, sex and a png picture were saved. photo() grants the camera permission, picks the
 * first item of the picture dialog and answers the capture intent with a 40x40 bitmap. The second
 * test deletes the photo file before saving and expects the child saved without a picture.
 */
package com.jalvilio.ui.activity.child;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvilio.ChildServerTest;
import com.jalvilio.R;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddChildActivityTest extends ChildServerTest {

    @Test
    public void adminAddsAChildFromTheAddCard() throws Exception {
        newAdmin();
        MainActivity main = open(MainActivity.class, null);
        card(main, null).findViewById(R.id.child_item_add_child).performClick();
        AddChildActivity add = open(nextStarted(main));

        // an empty name, then an empty birthday, are refused
        add.findViewById(R.id.auto_user_info_submit).performClick();
        assertEquals("学生姓名不能为空", ((TextInputLayout) add.findViewById(R.id.add_child_name_layout)).getError());
        // A refused submit leaves the screen's load dialog hidden.
        assertFalse(add.load.isShowing());
        ((EditText) add.findViewById(R.id.add_child_nickname)).setText("李小红");
        add.findViewById(R.id.auto_user_info_submit).performClick();
        // The expected text ends with a space, matching the toast exactly.
        assertEquals("学生生日不可为空 ", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing() || add.load.isShowing());

        add.findViewById(R.id.add_child_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MARCH is month index 2; confirming gives 2013-03-07.
        picker.updateDate(2013, Calendar.MARCH, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView birthday = (TextView) add.findViewById(R.id.add_child_birthday);
        // The field is filled on a later looper turn, after the positive button.
        waitFor(() -> birthday.getText().length() > 0);
        assertEquals("2013-03-07", birthday.getText().toString());
        add.findViewById(R.id.auto_sex_fmale).performClick();

        photo(add);
        add.findViewById(R.id.auto_user_info_submit).performClick();
        // The screen finishes only after the save is answered.
        waitFor(add::isFinishing);

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.child_list_refresh);
        // There is no pull gesture in the test, so the private mListener is read from
        // SwipeRefreshLayout and called directly to reload the list.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        card(main, "李小红");
        ChildInfo shown = childInfo("李小红");
        // The server returns the birthday with time and milliseconds; the female button saved sex
        // 1.
        assertEquals("2013-03-07 00:00:00.000", shown.getBirthday());
        assertEquals(1, shown.getSex());
        assertTrue(shown.getHead_pic(), shown.getHead_pic().endsWith(".png"));
    }

    /** Takes a photo with the camera for the child's picture. */
    static void photo(AddChildActivity add) {
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        add.findViewById(R.id.add_child_head).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the dialog is the camera choice, as the capture intent that follows shows.
        shadowOf(choice).clickOnItem(0);
        Intent camera = shadowOf(add).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result carries the picture as a bitmap in the "data" extra, the thumbnail form of
        // ACTION_IMAGE_CAPTURE.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // receiveResult delivers the result to the screen as if the camera had returned it.
        shadowOf(add).receiveResult(camera, android.app.Activity.RESULT_OK, photo);
    }

    @Test
    public void aPhotoWhoseFileIsGoneStillSavesTheChild() {
        newAdmin();
        // Opened directly, without going through the main tabs.
        AddChildActivity add = open(AddChildActivity.class, null);
        ((EditText) add.findViewById(R.id.add_child_nickname)).setText("李小红");
        ((TextView) add.findViewById(R.id.add_child_birthday)).setText("2013-03-07");
        photo(add);
        new File(add.path).delete(); // the cache was cleared before the save
        add.findViewById(R.id.auto_user_info_submit).performClick();
        // The upload failure shows a toast, yet the child is still saved.
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        waitFor(add::isFinishing);
        // With no upload, the child has no picture.
        assertNull(childInfo("李小红").getHead_pic());
    }
}
