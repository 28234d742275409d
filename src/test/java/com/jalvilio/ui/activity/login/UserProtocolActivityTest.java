/*
 * Opens the user agreement screen and checks that its WebView last loaded the address held in the
 * protocol_url string resource.
 */
package com.jalvilio.ui.activity.login;

import android.webkit.WebView;

import com.jalvilio.R;
import com.jalvilio.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserProtocolActivityTest extends ServerTest {

    @Test
    public void loadsTheAgreementPage() throws Exception {
        UserProtocolActivity protocol = open(UserProtocolActivity.class, null);
        String url = shadowOf((WebView) protocol.findViewById(R.id.User_protocol)).getLastLoadedUrl();
        assertEquals(app().getString(R.string.protocol_url), url);
    }
}
