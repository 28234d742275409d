/*
 * A broadcast receiver whose onReceive does nothing with the context or intent it is handed.
 */
package com.jalvilio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoticeBroadcast extends BroadcastReceiver {
    public NoticeBroadcast() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
