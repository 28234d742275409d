// Stand-in for OSSFile of the old Aliyun OSS Android SDK 1.x, which no registry serves.
// Replacement: an upload copies the file to <java.io.tmpdir>/oss/<bucket>/<objectKey> on a
// background thread and reports through the SaveCallback.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSFile {
    /**
     * One thread for all uploads, so the callbacks of several uploads never run at the same time.
     */
    private static final ExecutorService UPLOADER = Executors.newSingleThreadExecutor();

    private final String objectKey;
    private final File target;
    private File source;

    public OSSFile(OSSBucket bucket, String objectKey) {
        this.objectKey = objectKey;
        this.target = new File(System.getProperty("java.io.tmpdir"), "oss/" + bucket.bucketName + "/" + objectKey);
    }

    /**
     * The content type is not kept: the local folder stores bytes only.
     */
    public void setUploadFilePath(String path, String contentType) throws FileNotFoundException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        source = file;
    }

    public void uploadInBackground(final SaveCallback callback) {
        UPLOADER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    copy(callback);
                } catch (IOException e) {
                    callback.onFailure(objectKey, new OSSException(e));
                    return;
                }
                callback.onSuccess(objectKey);
            }
        });
    }

    private void copy(SaveCallback callback) throws IOException {
        target.getParentFile().mkdirs();
        int total = (int) source.length();
        int done = 0;
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    callback.onProgress(objectKey, done, total);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
