// Stand-in for OSSService of the old Aliyun OSS Android SDK 1.x, which no registry serves.
// Replacement: its buckets are local folders (see OSSFile).
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;

public class OSSService {

    public OSSBucket getOssBucket(String bucketName) {
        return new OSSBucket(bucketName);
    }

    public OSSFile getOssFile(OSSBucket bucket, String objectKey) {
        return new OSSFile(bucket, objectKey);
    }
}
