/*
 * Resets a forgotten password through an SMS code, starting from the login screen. An unknown
 * phone is refused, then a wrong code, and then the right code sets the new password and closes
 * the screen. Back on the login screen only the new password works. server.captcha reads the code
 * the test server last issued for a phone.
 */
package com.jalvilio.ui.activity.login;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.ui.activity.user.AutoUserInfoActivity;

import org.junit.Test;

import java.util.Objects;

import static com.jalvilio.ui.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ForgetPwdActivityTest extends ServerTest {

    @Test
    public void resetsAForgottenPassword() throws Exception {
        String phone = register();
        // Kept so the wait below can tell when the reset code replaces the one sent at
        // registration.
        String registerCode = server.captcha(phone);
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.login_forget).performClick();
        // This first visit serves only the unknown-phone case.
        ForgetPwdActivity forget = open(nextStarted(login));
        type(forget, R.id.forget_name, newPhone());
        forget.findViewById(R.id.forget_get_sms).performClick();
        assertEquals("用户不存在", toast());

        login.findViewById(R.id.login_forget).performClick(); // again: the code button waits out its count
        forget = open(nextStarted(login));
        type(forget, R.id.forget_name, phone);
        forget.findViewById(R.id.forget_get_sms).performClick();
        waitFor(() -> !Objects.equals(registerCode, server.captcha(phone)));
        String code = server.captcha(phone);
        // Changes just the first digit so the code is surely wrong: a leading 1 becomes 2 and
        // anything else becomes 1, so 4821 turns into 1821.
        type(forget, R.id.forget_sms, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        type(forget, R.id.forget_pwd, "newpass1");
        forget.findViewById(R.id.forget_submit).performClick();
        assertEquals("验证码不正确", toast());
        type(forget, R.id.forget_sms, code);
        forget.findViewById(R.id.forget_submit).performClick();
        assertEquals("密码已修改", toast());
        // A successful reset closes the screen and returns to login.
        assertTrue(forget.isFinishing());

        // back on the login screen the old password is refused and the new one logs in
        type(login, R.id.email, phone);
        type(login, R.id.password, "123456");
        login.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals("用户名或密码错误", toast());
        type(login, R.id.password, "newpass1");
        login.findViewById(R.id.email_sign_in_button).performClick();
        // For a user made with register(), login leads to the profile-completion screen rather
        // than the tabs.
        assertEquals(AutoUserInfoActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
