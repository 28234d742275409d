/*
 * Launch tests that also print each screen they reach. show opens the activity an intent names and
 * prints its simple name followed by its visible texts; launch does this for the package's launch
 * intent. The first test walks splash, guide pages and login, and checks that the first-use flag
 * is stored. The second starts with a saved, profiled user and expects the main tabs.
 */
package com.jalvilio.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.ui.activity.guide.GuideActivity;
import com.jalvilio.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as its launcher does (the MAIN/LAUNCHER activity of the manifest) against the backend
 * replacement, and prints each screen it reaches with the texts on it. The README's start command runs it.
 */
public class StartTest extends ServerTest {

    /** Opens the screen the intent names and prints it. */
    static Activity show(Intent intent) throws ClassNotFoundException {
        Activity screen = open(intent);
        System.out.println("== " + screen.getClass().getSimpleName() + "\n" + texts(screen));
        return screen;
    }

    static Activity launch() throws ClassNotFoundException {
        // getLaunchIntentForPackage resolves the manifest's launcher activity, so the test takes
        // the same entry as a device launcher.
        return show(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @Test
    public void firstStartShowsTheGuideThenLogin() throws Exception {
        Activity splash = launch();
        assertEquals(SharkActivity.class, splash.getClass());
        // the guide is turned (made again by the system) before its pages are read
        Activity guide = Robolectric.buildActivity(GuideActivity.class, nextStarted(splash)).setup().recreate().get();
        System.out.println("== GuideActivity\n" + texts(guide));

        ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_pager);
        // Three pages, so index 2 is the last one.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        View[] button = new View[1];
        // The ViewPager holds only nearby pages as children, so after moving to page 2 the loop
        // takes whichever child shows its btn_tiyan.
        waitFor(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i).findViewById(R.id.btn_tiyan);
                if (page.getVisibility() == View.VISIBLE) {
                    button[0] = page;
                }
            }
            return button[0] != null;
        });
        button[0].performClick();
        Intent login = nextStarted(guide);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The guide finishes itself when it opens login.
        assertTrue(guide.isFinishing());
        show(login);
        // Reading with a default of true proves the flag was written as false.
        assertFalse(app().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).getBoolean("isFirstUse", true));

        // a later start skips the guide
        Activity again = Robolectric.buildActivity(SharkActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void savedLoginReachesTheTabs() throws Exception {
        newUser();
        // Skips the guide so the splash goes by the saved login.
        app().getSharedPreferences("isFirstUse", Context.MODE_PRIVATE).edit().putBoolean("isFirstUse", false).commit();
        Activity splash = launch();
        Activity main = show(nextStarted(splash));
        assertEquals(MainActivity.class, main.getClass());
        String shown = texts(main);
        assertTrue(shown, shown.contains(main.getString(R.string.child_frag_checked)));
        assertTrue(shown, shown.contains(main.getString(R.string.user_frag_checked)));
        // A new user has no family, so the children tab shows the create-family prompt.
        assertTrue(shown, shown.contains("还没有加入家庭\n创建家庭\n"));
    }
}
