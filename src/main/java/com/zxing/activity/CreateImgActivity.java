/*
 * Draws a text as a QR code and shows it under a name. initViewAndEvent reads both extras and asks
 * createCode for a square 240 dp wide, converted to pixels by Density.dip2px. createCode encodes
 * the text with ZXing and copies the resulting bit matrix into an ARGB pixel array.
 */
package com.zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrera.activity.BaseActivity;
import com.elrera.until.Density;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvilio.R;

/**
 * Shows the family id ("code" extra) as a QR code under the family name ("familyname" extra).
 * CaptureActivity reads the same text back as the family id.
 */
public class CreateImgActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_create_img;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewAndEvent() {
        setTitle(R.string.create_img_title);
        Bundle bundle = getIntent().getExtras();
        TextView name = findView(R.id.create_img_name);
        ImageView code = findView(R.id.create_img_code);
        name.setText(bundle.getString("familyname"));
        // If createCode returns null, the ImageView is left showing no image.
        code.setImageBitmap(createCode(bundle.getString("code"), Density.dip2px(this, 240)));
    }

    @Override
    public void initActionbar() {
    }

    /**
     * A size x size black-on-white QR code, or null if the text cannot be encoded.
     */
    Bitmap createCode(String text, int size) {
        BitMatrix matrix;
        try {
            // The same size is passed for width and height, so the code comes back square, with a
            // quiet margin added by the writer.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The size is read back from the matrix rather than taken from size, because the writer
        // returns a larger matrix when the code needs more modules than size pixels can hold.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The index is row-major: with width 240, the cell (x 5, y 2) lands at 2*240+5 =
                // 485. A set bit is a dark module.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 keeps the opaque black and white exactly as written.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
