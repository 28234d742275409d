package com.jalvilio.ui.activity.login;

import android.webkit.WebView;

import com.jalvilio.R;
import com.jalvilio.ServerTest;

import org.junit.Test;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserProtocolActivityTest extends ServerTest {

    @Test
    public void loadsTheAgreementPage() throws Exception {
        UserProtocolActivity protocol = open(UserProtocolActivity.class, null);
        String url = shadowOf((WebView) protocol.findViewById(R.id.User_protocol)).getLastLoadedUrl();
        assertEquals(app().getString(R.string.protocol_url), url);
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("用户协议"));
    }
}
