// Stand-in for UmengUpdateListener of the Umeng auto-update SDK, which no registry serves.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
