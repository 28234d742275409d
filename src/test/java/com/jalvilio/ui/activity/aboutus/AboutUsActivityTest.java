/*
 * Opens the about screen from the user tab through fromUserTab with the about row's id. It checks
 * that one text shows the app name immediately followed by the versionName the package manager
 * reports.
 */
package com.jalvilio.ui.activity.aboutus;

import com.jalvilio.R;
import com.jalvilio.ServerTest;

import org.junit.Test;

import static com.jalvilio.ui.activity.user.UserInfoActivityTest.fromUserTab;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AboutUsActivityTest extends ServerTest {

    @Test
    public void showsTheVersion() throws Exception {
        newUser();
        AboutUsActivity about = open(fromUserTab(R.id.user_center_about));
        String version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        assertNotNull(version);
        String shown = texts(about);
        assertTrue(shown, shown.contains("园掌助手" + version + "\n"));
    }
}
