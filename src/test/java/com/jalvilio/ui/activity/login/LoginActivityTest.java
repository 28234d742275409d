/*
 * Covers the login screen. A valid phone and password lead to the main tabs and close the login
 * screen, while empty fields, a number that is not a phone and a wrong password are refused in
 * turn. The two static helpers are shared with the other login and user tests for filling fields
 * and reading field errors.
 */
package com.jalvilio.ui.activity.login;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends ServerTest {

    /**
     * Sets the text directly on the EditText, with no key events or focus changes.
     */
    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** The error a TextInputLayout shows under its field, or null. */
    public static String error(Activity screen, int layout) {
        CharSequence error = ((TextInputLayout) screen.findViewById(layout)).getError();
        // Null when the layout shows no error, so a cleared error can be checked with assertNull.
        return error == null ? null : error.toString();
    }

    @Test
    public void logsInToTheTabs() {
        String phone = newUser().getPhone();
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.email, phone);
        type(login, R.id.password, "123456");
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusesEmptyFieldsANonPhoneAndAWrongPassword() {
        String phone = register();
        LoginActivity login = open(LoginActivity.class, null);
        View signIn = login.findViewById(R.id.email_sign_in_button);
        // With both fields empty the username error is the one expected; the password is checked
        // once the username passes.
        signIn.performClick();
        assertEquals("用户名不能为空", error(login, R.id.username_layout));
        // Eleven digits but starting with 2, so it fails the phone check.
        type(login, R.id.email, "23800000000");
        signIn.performClick();
        assertEquals("用户名必须是手机号", error(login, R.id.username_layout));
        type(login, R.id.email, phone);
        signIn.performClick();
        // A valid phone clears the earlier username error and moves the refusal on to the empty
        // password.
        assertNull(error(login, R.id.username_layout));
        assertEquals("用户密码不能为空", error(login, R.id.password_layout));
        type(login, R.id.password, "654321");
        signIn.performClick();
        assertEquals("用户名或密码错误", toast());
        // A refused login keeps the screen open.
        assertFalse(login.isFinishing());
    }
}
