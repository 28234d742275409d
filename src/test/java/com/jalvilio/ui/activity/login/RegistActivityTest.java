/*
 * Registers a new phone from the login screen and checks each input rule of the register form. The
 * first test asks for an SMS code, reads it from the test server, fills matching passwords, ticks
 * the agreement and submits. The form returns result code 200, which the login screen turns into a
 * start of the profile-completion screen. The second test walks through the refusals in the order
 * the form reports them.
 */
package com.jalvilio.ui.activity.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.ui.activity.user.AutoUserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.jalvilio.ui.activity.login.LoginActivityTest.error;
import static com.jalvilio.ui.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RegistActivityTest extends ServerTest {

    @Test
    public void registersThenLogsStraightIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.login_regist).performClick();
        // Kept as the request so the register screen's result can be handed back to the login
        // screen below.
        Intent request = nextStarted(login);
        RegistActivity regist = open(request);
        String phone = newPhone();
        type(regist, R.id.regist_name, phone);
        Button sms = regist.findViewById(R.id.regist_get_sms);
        sms.performClick();
        waitFor(() -> server.captcha(phone) != null);
        // The code button turns into a countdown once the code has been requested.
        waitFor(() -> sms.getText().toString().equals("59秒后重新获取"));
        type(regist, R.id.regist_sms, server.captcha(phone));
        type(regist, R.id.regist_pwd, "abc123");
        type(regist, R.id.regist_pwd2, "abc123");
        // Clicking the checkbox ticks the user agreement, without which submit is refused.
        regist.findViewById(R.id.regist_check).performClick();
        regist.findViewById(R.id.regist_submit).performClick();
        assertEquals("注册成功", toast());
        assertEquals(200, shadowOf(regist).getResultCode());
        // Robolectric does not deliver the result on its own, so it is passed to the login screen
        // explicitly, together with the original request intent.
        shadowOf(login).receiveResult(request, 200, shadowOf(regist).getResultIntent());
        assertEquals(AutoUserInfoActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void refusesBadInput() {
        String known = register();
        RegistActivity regist = open(RegistActivity.class, null);
        Button sms = regist.findViewById(R.id.regist_get_sms);
        type(regist, R.id.regist_name, "23800000000");
        sms.performClick();
        // The phone format is checked before any code is requested.
        assertEquals("用户名必须是手机号", error(regist, R.id.username_layout));
        type(regist, R.id.regist_name, known);
        sms.performClick();
        // An already registered phone is refused as soon as a code is asked for.
        assertEquals("用户已注册", toast());

        // the code button waits out its count; a new visit asks for another phone's code
        regist = open(RegistActivity.class, null);
        String phone = newPhone();
        type(regist, R.id.regist_name, phone);
        regist.findViewById(R.id.regist_get_sms).performClick();
        waitFor(() -> server.captcha(phone) != null);
        String code = server.captcha(phone);
        // A code that differs only in its first digit: a leading 1 becomes 2, and anything else
        // becomes 1.
        type(regist, R.id.regist_sms, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        type(regist, R.id.regist_pwd, "12345");
        type(regist, R.id.regist_pwd2, "12345");
        regist.findViewById(R.id.regist_submit).performClick();
        // Five characters is below the 6 to 16 range, and the error shows under the first password
        // field.
        assertEquals("密码长度在6~16位之间", error(regist, R.id.pwd_layout));
        type(regist, R.id.regist_pwd, "123456");
        type(regist, R.id.regist_pwd2, "12345678901234567");
        regist.findViewById(R.id.regist_submit).performClick();
        // Seventeen characters is above the range, and this error shows under the second
        // password's layout.
        assertEquals("密码长度在6~16位之间", error(regist, R.id.regist_pwd_layout));
        type(regist, R.id.regist_pwd2, "654321");
        regist.findViewById(R.id.regist_submit).performClick();
        // Both passwords are in range but differ, which gives the mismatch error.
        assertEquals("两次密码不相同", error(regist, R.id.regist_pwd_layout));
        type(regist, R.id.regist_pwd2, "123456");
        regist.findViewById(R.id.regist_submit).performClick();
        // With valid passwords, the unticked agreement is the next refusal.
        assertEquals("请勾选同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) regist.findViewById(R.id.regist_check)).setChecked(true);
        regist.findViewById(R.id.regist_submit).performClick();
        // Only now does the wrong code reach its check and get refused.
        assertEquals("验证码错误，请重试", toast());
        type(regist, R.id.regist_name, known);
        regist.findViewById(R.id.regist_submit).performClick();
        // Submitting checks the phone again: a registered one is refused even with the wrong code
        // still typed.
        assertEquals("用户已注册", toast());
    }
}
