// Stand-in for OSSException of the old Aliyun OSS Android SDK 1.x, which no registry serves.
// Replacement: wraps the error of a failed local copy.
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {

    public OSSException(Throwable cause) {
        super(cause);
    }
}
