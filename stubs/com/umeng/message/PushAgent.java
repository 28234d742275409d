// Stand-in for PushAgent of the Umeng push SDK, which no registry serves.
// Replacement: receives no pushes; the device token comes from UmengRegistrar.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    /**
     * This stub registers nothing, unlike Umeng, which registers the device for pushes here.
     */
    public void enable() {
    }

    public void setMessageChannel(String channel) {
    }
}
