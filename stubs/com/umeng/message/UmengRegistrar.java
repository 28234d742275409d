// Stand-in for UmengRegistrar of the Umeng push SDK, which no registry serves.
// Replacement: the device token is a random UUID, made once per install and kept in
// SharedPreferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = preferences.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("device_token", token).apply();
        }
        return token;
    }
}
