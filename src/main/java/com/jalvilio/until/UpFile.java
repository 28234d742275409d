/*
 * Uploads local files to an OSS bucket under the "yzzs/" prefix and reports the outcome to an
 * UpFileSuccess listener. resumableUpload stores each path with its file name in paths, starts one
 * background upload per file and counts successes; upFinish gets the map once every file has
 * succeeded, and each failure calls upError. Callbacks cast context to Activity to reach the UI
 * thread, so context must be an Activity.
 */
package com.jalvilio.until;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.jalvilio.imp.UpFileSuccess;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class UpFile {



    OSSService ossService;
    OSSBucket bucket;
    String TAG = "UpFile";
    Context context;
    UpFileSuccess listener;
    /**
     * Set to 0 before each call's uploads start.
     */
    int count = -1;
    /**
     * Never cleared, so on a reused instance the map passed to upFinish also holds pairs from
     * earlier calls.
     */
    Map<String,String> paths;

    public UpFile(Context context, UpFileSuccess listener) {
        this();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Called directly, it leaves context and listener null; the upload callbacks need both, so the
     * two-argument constructor must be used before calling resumableUpload.
     */
    public UpFile() {
        count = 0;
        paths = new HashMap<>();
        ossService = OSSServiceProvider.getService();
        bucket = ossService.getOssBucket("YOUR_OSS_BUCKET");
    }

    public void resumableUpload(final String... path) {
        // A null array does nothing; an empty one starts no upload, so no listener method is ever
        // called.
        if (path != null){
            count = 0;
            try {

                for (final String filePath : path) {
                    // The name is the text after the last "/", e.g. "/sdcard/pic/a.png" gives
                    // "a.png", so two paths ending in the same name share one object key.
                    String[] fileName = filePath.split("/");
                    String name = fileName[fileName.length - 1];
                    this.paths.put(filePath,name);
                    OSSFile ossFile = ossService.getOssFile(bucket,"yzzs/"+name);
                    ossFile.setUploadFilePath(filePath,"png");

                    ossFile.uploadInBackground(new SaveCallback() {
                        @Override
                        public void onSuccess(String objectKey) {
                            count++;
                            // upFinish fires once, when successes reach the number of paths; if
                            // any file fails, the count falls short and only upError is reported.
                            if (count == path.length){
                                ((Activity)context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.upFinish(UpFile.this.paths);
                                    }
                                });
                            }
                        }


                        @Override
                        public void onProgress(String objectKey, int byteCount, int totalSize) {
                            Log.d(TAG, "[onProgress] - current upload " + objectKey + " bytes: " + byteCount + " in total: " + totalSize);
                        }

                        @Override
                        public void onFailure(String objectKey, OSSException ossException) {
                            Log.e(TAG, "[onFailure] - upload " + objectKey + " failed!\n" + ossException.toString());
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.upError();
                                }
                            });

                        }
                    });
                }
            } catch (FileNotFoundException e) {
                // A missing file ends the loop here, so later paths are not uploaded, and the
                // upload is reported as failed.
                e.printStackTrace();
                // Unlike the callback path, this call runs on the caller's thread rather than
                // being posted to the UI thread.
                listener.upError();
            }

        }
    }
}
