/*
 * Tests joining a family by its QR code. scan() paints a generated code into a fake camera preview
 * frame and feeds it to CaptureActivity. apply() opens ApplyForFamilyActivity directly with a
 * family id in the "result" extra, and join() types a family password and submits it. The test
 * follows a second user from the main menu's scan item, through the scanner, to the join screen.
 * It then checks password checks, a wrong and a right password, a repeat join, an unknown id and
 * the family list's scan menu.
 */
package com.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.MainActivity;
import com.jalvilio.ui.activity.family.FamilyListActivity;
import com.jalvilio.ui.activity.family.FamilyListActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApplyForFamilyActivityTest extends ServerTest {

    /** Shows the camera a frame holding the QR code of the text. */
    public static void scan(CaptureActivity capture, String text) throws Exception {
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The preview frame is YUV 4:2:0: a luminance byte per pixel, then chroma of half that
        // size, so 3/2 bytes per pixel. Filling with 255 makes the luminance plane white.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Only luminance bytes are set, with 0 for black. The 300x300 code is offset
                    // 170 columns and 90 rows, so the preview must be at least 470 wide and 390
                    // high to hold it.
                    frame[(y + 90) * size.width + x + 170] = 0;
                }
            }
        }
        capture.onPreviewFrame(frame, camera);
    }

    public static ApplyForFamilyActivity apply(String familyId) {
        return Robolectric.buildActivity(ApplyForFamilyActivity.class,
                new Intent().putExtra("result", familyId)).setup().get();
    }

    public static void join(ApplyForFamilyActivity apply, String pwd) {
        waitFor(() -> apply.findViewById(R.id.family_pwd) != null);
        ((EditText) apply.findViewById(R.id.family_pwd)).setText(pwd);
        // The family_pwd view may appear only after the family's details load, hence the wait
        // before typing.
        apply.findViewById(R.id.family_apply_submit).performClick();
    }

    @Test
    public void joinsAFamilyByScanningItsCode() throws Exception {
        User_Guardian_Bean admin = newUser();
        // The admin's password is 111111, which the joins below try against.
        String id = FamilyListActivityTest.family(admin, "李家", "111111");
        call("guardian.family.update", admin.getSessionId(), map("id", id, "name", "李家", "family_pwd", "111111", "address", "幸福路8号"));
        call("child.new", admin.getSessionId(), map("family_id", id, "name", "小明", "sex", 0, "birthday", "2013-05-01 00:00:00.000"));
        // The admin is already a member and would only get 你已经是该家庭的成员. This second user is the
        // non-member expected to do the joins.
        newUser();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_saomiao);
        CaptureActivity capture = open(nextStarted(main));
        scan(capture, id);
        ApplyForFamilyActivity apply = open(nextStarted(capture));
        waitFor(() -> texts(apply).startsWith("李家\n幸福路8号\n"));

        join(apply, "");
        assertEquals("家庭密码不合法,长度在0~6位的之内", ((TextInputLayout) apply.findViewById(R.id.family_pwd_layout)).getError());
        // An empty password is refused on the screen itself: an error shows on the layout and the
        // loading dialog never opens.
        assertFalse(apply.submit_load.isShowing());
        join(apply, "000000");
        assertEquals("家庭密码错误", toast());
        join(apply, "111111");
        assertEquals("成功加入家庭，请刷新孩子列表", toast());
        // A successful join finishes the screen, and the main screen then lists the family's child
        // 小明.
        assertTrue(apply.isFinishing());
        waitFor(() -> texts(main).contains("小明"));

        // A fresh join screen for the same family, now as a member.
        join(apply(id), "111111");
        assertEquals("你已经是该家庭的成员", toast());

        ApplyForFamilyActivity unknown = apply("f-none");
        waitFor(unknown::isFinishing);
        // An id that names no family closes the screen with this toast.
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());

        // the family list's scan menu opens the same scanner
        FamilyListActivity list = Robolectric.buildActivity(FamilyListActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_saomiao);
        assertEquals(MainActivity.class.getName(), nextStarted(list).getStringExtra("form"));
    }
}
