// Stand-in for UmengUpdateAgent of the Umeng auto-update SDK, which no registry serves.
// Replacement: no update is ever found.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    /**
     * The status reported to the listener: no update.
     */
    private static final int NO_UPDATE = 1;

    private static UmengUpdateListener listener;

    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
    }

    /**
     * Reports "no update" to the listener, if one is set.
     */
    public static void update(Context context) {
        if (listener != null) {
            // The listener is called at once on the caller's thread, unlike Umeng, which reports
            // after a network check.
            listener.onUpdateReturned(NO_UPDATE, null);
        }
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }
}
