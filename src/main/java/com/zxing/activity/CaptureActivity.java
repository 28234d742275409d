/*
 * Scans QR codes from the live camera preview and hands the text back to whichever screen asked
 * for it. The preview surface's callbacks open and release the camera, and the camera feeds every
 * frame to onPreviewFrame. onPreviewFrame decodes each frame with one MultiFormatReader that is
 * shared across frames. The first frame that decodes ends the screen, after routing its text by
 * the form read in initData.
 */
package com.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elrera.activity.BaseActivity;
import com.elrera.helper.EventCenter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.jalvilio.R;
import com.jalvilio.ui.activity.card.CardListActivity;

import java.io.IOException;

/**
 * QR code scanner. The "form" extra names the screen that opened it: from CardListActivity the
 * scanned card id is posted to that screen through EventCenter; from anywhere else the text is a
 * family id and ApplyForFamilyActivity is opened with it as "result".
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Holds the class name of the opening screen, compared against CardListActivity's name; any
     * other value, null included, takes the family branch.
     */
    String form;
    /**
     * Holds the open camera between surfaceCreated and surfaceDestroyed, and is null otherwise.
     */
    Camera camera;
    /**
     * Created once in initData and reused for every preview frame.
     */
    MultiFormatReader reader;

    @Override
    public int getLayoutID() {
        return R.layout.activity_capture;
    }

    @Override
    public void initData() {
        // getExtras() is dereferenced at once, so the screen must be started with extras.
        form = getIntent().getExtras().getString("form");
        reader = new MultiFormatReader();
    }

    @Override
    public void initViewAndEvent() {
        setTitle(R.string.scan_title);
        // The camera is opened when the preview surface exists and released when it goes away,
        // which also happens when the screen is left.
        SurfaceView preview = findView(R.id.capture_preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void initActionbar() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Rotates only the shown preview for portrait; the bytes passed to onPreviewFrame keep the
        // sensor's orientation, and a QR code decodes in any rotation.
        camera.setDisplayOrientation(90);
        // The callback fires for every frame rather than once, so decoding is retried until one
        // succeeds.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The callback is cleared before stopping and releasing, so no frame arrives for a
        // released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /**
     * Decodes one NV21 preview frame; its luminance plane is the first width*height bytes. A frame
     * without a code is skipped and the next one is tried.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame's layout depends on the preview size, which is read from the camera for each
        // frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop covers the whole frame and false means no mirroring; for a 640x480 preview,
        // only the first 307200 bytes of the 460800-byte NV21 frame are read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            // HybridBinarizer thresholds by local blocks, which copes with uneven light across the
            // frame.
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // NotFoundException, ChecksumException and FormatException are all ReaderExceptions,
            // so any failed frame just returns and waits for the next one.
            return;
        }
        // Frames keep coming until the screen is gone, so the code is handled only once.
        camera.setPreviewCallback(null);
        String text = result.getText();
        if (CardListActivity.class.getName().equals(form)) {
            // The text is posted under CardListActivity's class and nothing new is started, so
            // finishing shows the card list again.
            EventCenter.getInstance().post(CardListActivity.class, text);
        } else {
            // For any other opener, the scanned text travels on as the "result" extra.
            Intent intent = new Intent(this, ApplyForFamilyActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("result", text);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // Both branches end the scanner, so it never stays on the stack under the next screen.
        finish();
    }
}
