/*
 * Checks the family QR code screen end to end. An admin makes a family with an empty password and
 * opens its detail screen, then taps the code item. The name shown must be the family's. The
 * bitmap in the image view is decoded with ZXing's QRCodeReader and must give the family id back.
 */
package com.zxing.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.family.FamilyDetailInfoActivity;
import com.jalvilio.ui.activity.family.FamilyDetailInfoActivityTest;
import com.jalvilio.ui.activity.family.FamilyListActivityTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CreateImgActivityTest extends ServerTest {

    @Test
    public void showsTheFamilyIdAsAQrCodeUnderItsName() throws Exception {
        User_Guardian_Bean admin = newUser();
        String id = FamilyListActivityTest.family(admin, "王家", "");
        // Logs in again after making the family, so that detail(0) shows the new family as the
        // first one.
        login(admin.getAccount().getPhone());
        FamilyDetailInfoActivity detail = FamilyDetailInfoActivityTest.detail(0);
        detail.findViewById(R.id.family_info_code).performClick();
        CreateImgActivity code = open(nextStarted(detail));
        assertTrue(texts(code), texts(code).startsWith("王家\n"));

        Bitmap shown = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.create_img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        // RGBLuminanceSource turns the ARGB pixels into luminance, and HybridBinarizer thresholds
        // them into black and white. If no code is found, decode throws and the test fails.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)));
        assertEquals(id, new QRCodeReader().decode(image).getText());
    }
}
