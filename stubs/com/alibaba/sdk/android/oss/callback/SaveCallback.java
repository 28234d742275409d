// Stand-in for SaveCallback of the old Aliyun OSS Android SDK 1.x, which no registry serves.
// Replacement: called by the local-folder OSSFile, on its background thread.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

public interface SaveCallback {
    void onSuccess(String objectKey);

    void onProgress(String objectKey, int byteCount, int totalSize);

    void onFailure(String objectKey, OSSException ossException);
}
