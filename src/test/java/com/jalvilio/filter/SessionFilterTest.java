/*
 * Checks how the app recovers when the server does not know its session id, using the
 * change-password screen as the request. The first submit with an expired session fails with the
 * network error on the old-password field. The second submit succeeds once the session is renewed.
 * Finally a saved password that no longer matches the account makes the re-login fail, which must
 * end with the timeout toast and close the loading dialog.
 */
package com.jalvilio.filter;

import android.app.Dialog;
import android.content.Context;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.ui.activity.login.EditPwdActivity;
import com.jalvilio.until.CookicUntil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.jalvilio.ui.activity.login.LoginActivityTest.error;
import static com.jalvilio.ui.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SessionFilterTest extends ServerTest {

    @Test
    public void anExpiredSessionLogsInAgainAndTheNextRequestGoesThrough() {
        newUser();
        CookicUntil.getUser().setSessionId("expired"); // a session the server does not know
        EditPwdActivity edit = open(EditPwdActivity.class, null);
        type(edit, R.id.old_pwd, "123456");
        type(edit, R.id.pwd1, "abcdef");
        type(edit, R.id.pwd2, "abcdef");
        edit.findViewById(R.id.edit_submit).performClick();
        // The first submit fails even though the app logs in again behind it; the renewed session
        // carries the next submit.
        waitFor(() -> "网络不通,请重试".equals(error(edit, R.id.old_pwd_layout)));

        edit.findViewById(R.id.edit_submit).performClick();
        // The password is now abcdef, which is why the last part types it as the old one.
        assertEquals("密码修改成功", toast());

        // the saved password is no longer the account's: the refused login ends the request
        app().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("passWord", "123456").commit();
        CookicUntil.getUser().setSessionId("expired");
        type(edit, R.id.old_pwd, "abcdef");
        type(edit, R.id.pwd1, "123456");
        type(edit, R.id.pwd2, "123456");
        edit.findViewById(R.id.edit_submit).performClick();
        // The loading dialog shows as soon as the button is clicked, so it is read before any
        // reply arrives.
        Dialog load = ShadowDialog.getLatestDialog();
        assertTrue(load.isShowing());
        assertEquals("网络请求超时", toast());
        // The refused login must close the dialog as well as show the toast.
        assertFalse(load.isShowing());
    }
}
