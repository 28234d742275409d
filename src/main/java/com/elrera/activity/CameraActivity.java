/*
 * Turns a camera shot or a gallery pick into a bitmap plus the path of a saved copy, and hands
 * both to the subclass. takePhoto or choosePhoto starts the picker with its own request code.
 * onActivityResult uses that code to pick the source: the result extras for the camera, or decode
 * for a gallery URI. save then writes the bitmap to the cache dir, and only a non-null path
 * reaches onImageSelect. A CAMERA permission grant re-enters takePhoto through
 * onRequestPermissionsResult.
 */
package com.elrera.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picks a picture with the camera (takePhoto) or from the gallery (choosePhoto), scales it down,
 * saves it as a PNG in the cache dir and hands both to onImageSelect.
 */
public abstract class CameraActivity extends BaseActivity {

    /**
     * Serves as both the permission request code and the camera activity request code; each
     * callback receives its own code, so the two uses never meet.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;
    /**
     * Gallery pictures are decoded at no more than this many pixels a side.
     */
    private static final int IMAGE_SIZE = 480;

    /**
     * The camera returns its small preview picture. The CAMERA permission is asked first when it
     * is not granted yet.
     */
    public void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void choosePhoto() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied request, or a cancelled one with an empty grantResults, does nothing. Only a
        // grant retries takePhoto, which then passes the permission check.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without an intent end here, so nothing is saved or
        // reported.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            // The capture intent carries no output URI, so the camera returns its picture under
            // the "data" extra.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_GALLERY) {
            bitmap = decode(data.getData());
        }
        // Also covers a request code that is neither of the two, which leaves bitmap null.
        if (bitmap == null) {
            return;
        }
        String path = save(bitmap);
        if (path != null) {
            onImageSelect(bitmap, path);
        }
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps both sides within IMAGE_SIZE.
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size and consumes the stream, so a second stream is
            // opened for the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // Example: for a 2000x1500 picture, 2000/1, 2000/2 and 2000/4 = 500 are all above 480,
            // so sample ends at 8 and the result is about 250x187.
            int sample = 1;
            while (options.outWidth / sample > IMAGE_SIZE || options.outHeight / sample > IMAGE_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            log.e("CameraActivity", e.toString());
            return null;
        }
    }

    /**
     * Saves the bitmap as a new PNG named after the current time and returns its path, or null
     * when it cannot be written.
     */
    private String save(Bitmap bitmap) {
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the encoder ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            log.e("CameraActivity", e.toString());
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Called with the picked picture and the path of its saved copy.
     */
    protected abstract void onImageSelect(Bitmap bitmap, String path);
}
