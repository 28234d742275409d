/*
 * Drives the splash screen with a saved login and records which screen it starts next. next()
 * opens a fresh SharkActivity and returns the class name of the first activity it launches.
 */
package com.jalvilio.ui.activity;

import android.content.Context;

import com.jalvilio.ServerTest;
import com.jalvilio.ui.activity.login.LoginActivity;
import com.jalvilio.ui.activity.user.AutoUserInfoActivity;
import com.jalvilio.until.CookicUntil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The splash with a saved login (StartTest has the branch to the main tabs). */
public class SharkActivityTest extends ServerTest {

    static String next() {
        SharkActivity splash = open(SharkActivity.class, null);
        return nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void savedLoginOpensProfileCompletionOrLogin() {
        // With isFirstUse false the guide is skipped.
        app().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit().putBoolean("isFirstUse", false).commit();
        String phone = register();
        String session = login(phone).getSessionId();
        // Clearing the in-memory user leaves the saved login as the splash's only source.
        CookicUntil.setUser(null);
        // a user without a sex set
        assertEquals(AutoUserInfoActivity.class.getName(), next());
        // The splash restored the user from the saved phone.
        assertEquals(phone, CookicUntil.getUser().getPhone());

        // the saved password was changed elsewhere
        call("user.password.change", session, map("old_password", "123456", "new_password", "abcdef"));
        assertEquals(LoginActivity.class.getName(), next());
    }
}
