/*
 * Changes the password from the user tab of a new user whose current password is 123456. A wrong
 * old password is reported under the old-password field, and then the right one succeeds. The new
 * password is checked twice: in the saved login preferences, and by a server login whose status
 * code 0 marks success.
 */
package com.jalvilio.ui.activity.login;

import android.content.Context;

import com.jalvilio.R;
import com.jalvilio.ServerTest;

import org.junit.Test;

import static com.jalvilio.ui.activity.login.LoginActivityTest.error;
import static com.jalvilio.ui.activity.login.LoginActivityTest.type;
import static com.jalvilio.ui.activity.user.UserInfoActivityTest.fromUserTab;
import static org.junit.Assert.assertEquals;

public class EditPwdActivityTest extends ServerTest {

    @Test
    public void changesThePasswordFromTheUserTab() throws Exception {
        String phone = newUser().getPhone();
        EditPwdActivity edit = open(fromUserTab(R.id.user_center_pwd));
        type(edit, R.id.old_pwd, "654321");
        type(edit, R.id.pwd1, "abcdef");
        type(edit, R.id.pwd2, "abcdef");
        edit.findViewById(R.id.edit_submit).performClick();
        // The wrong-password error appears only after the server answers, hence the wait.
        waitFor(() -> "原始密码错误".equals(error(edit, R.id.old_pwd_layout)));

        type(edit, R.id.old_pwd, "123456");
        edit.findViewById(R.id.edit_submit).performClick();
        assertEquals("密码修改成功", toast());
        assertEquals("abcdef", app().getSharedPreferences("login", Context.MODE_PRIVATE).getString("passWord", null));
        assertEquals(0, call("guardian.user.login", null, map("phone", phone, "password", "abcdef"))
                .getJSONObject("responseContent").getJSONObject("status").getIntValue("code"));
    }
}
