// Stand-in for OSSBucket of the old Aliyun OSS Android SDK 1.x, which no registry serves.
// Replacement: a bucket is a local folder named after it.
package com.alibaba.sdk.android.oss.storage;

public class OSSBucket {
    final String bucketName;

    public OSSBucket(String bucketName) {
        this.bucketName = bucketName;
    }
}
