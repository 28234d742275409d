// Stand-in for OSSServiceProvider of the old Aliyun OSS Android SDK 1.x, which no registry serves.
// Replacement: hands out the local-folder OSSService.
package com.alibaba.sdk.android.oss;

public class OSSServiceProvider {
    private static OSSService service;

    public static OSSService getService() {
        if (service == null) {
            service = new OSSService();
        }
        return service;
    }
}
