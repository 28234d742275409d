/*
 * Harness for Robolectric tests that talk to an in-process ApiServer over HTTP. Before each test
 * the server is restarted, so nothing made by earlier tests remains. After each test the app's
 * static EventBus, EventCenter buses and current user are reset. Tests drive the app by running
 * the main looper in waitFor until a condition holds. They set up data with call, which posts the
 * same JSON envelope the app sends; register, login and newUser build users from it step by step.
 */
package com.jalvilio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.until.CookicUntil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.ApiServer;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: runs the backend replacement on the port the api_url setting names, waits for
 * the app's replies on the main looper, and makes users on the server for a test to start from.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * Static so that the static AfterClass method can reach it; it is null whenever no server
     * runs.
     */
    protected static ApiServer server;
    /**
     * The counter is seeded from nanoTime modulo 100000, so runs start at different numbers.
     * incrementAndGet keeps numbers distinct within a run.
     */
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 100000));

    /** Each test starts from the seed data alone (a seed student can be bound to one child only). */
    @Before
    public void startServer() {
        // Stopping any server left running first frees its port for the new one.
        stopServer();
        // Only the port of api_url is used, so the server listens where the app already sends its
        // requests; a url with port 8080 starts it on 8080.
        server = ApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort());
    }

    @AfterClass
    public static void stopServer() {
        // The null check lets this run both before each test and once after the class, without
        // stopping the same server twice.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The app keeps its user and buses in static fields; each test starts without them and without the last one's replies. */
    @After
    public void resetStatics() throws Exception {
        // replies still on their way would otherwise reach the next test's main looper
        long end = System.currentTimeMillis() + 500;
        // The condition stays false until the deadline, so the looper keeps turning for at least
        // 500 ms of real time.
        waitFor(() -> System.currentTimeMillis() > end);
        // Clearing EventBus's private static default instance makes the next getDefault() build a
        // fresh bus, with no subscribers left from finished screens.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // EventCenter keeps its buses in a static map; clearing it drops every bus registered
        // during the test.
        java.lang.reflect.Field buses = com.elrera.helper.EventCenter.class.getDeclaredField("buses");
        buses.setAccessible(true);
        ((Map) buses.get(null)).clear();
        // The user is reset to an empty bean, not to null.
        CookicUntil.setUser(new User_Guardian_Bean());
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (the app's requests answer on it). */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 20 seconds of real time. Each round advances the looper's clock by 50 ms,
        // then sleeps 10 ms so server threads can answer.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // idleFor runs the tasks that are due and moves Robolectric's clock forward, so
            // delayed posts fire as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One final check after the deadline, so a condition that became true in the last sleep
        // still passes; otherwise the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for the next toast and returns its text. */
    protected static String toast() {
        // Resetting first means a toast shown before this call is never returned.
        ShadowToast.reset();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the activity starts another one and returns its intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive calls yield
        // successive started screens.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts a user sees on the screen, in layout order, one per line. */
    protected static String texts(Activity activity) {
        // A condition that is already true runs exactly one looper round, which applies pending
        // replies and layout before the views are read.
        waitFor(() -> true);
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Walks the tree depth first, children in index order. A view that is not visible hides its
     * whole subtree, and empty texts are skipped. A visible title next to a GONE subtitle yields
     * only the title plus a newline.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the returned screen is
     * already laid out.
     */
    protected static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(app(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the given intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must name an explicit
        // activity class.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Posts one request to the server as the app does, for setting up a test. */
    protected static JSONObject call(String method, String sessionId, Object content) {
        // This is the envelope the server reads: the method name, the session (null before login)
        // and the request content.
        Map<String, Object> body = new HashMap<>();
        body.put("requestMethod", method);
        body.put("sessionId", sessionId);
        body.put("requestContent", content);
        try {
            // A new connection is opened for each call; setDoOutput turns it into a POST.
            HttpURLConnection http = (HttpURLConnection) new URL(app().getString(R.string.api_url)).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(JSON.toJSONString(body).getBytes("UTF-8"));
            }
            try (InputStream in = http.getInputStream()) {
                // The \A delimiter makes Scanner return the whole body as one token. An HTTP error
                // status makes getInputStream throw, which ends the test through the
                // RuntimeException below.
                return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Arguments alternate key and value: map("a", 1, "b", 2) gives {a=1, b=2}. A repeated key
     * keeps its last value.
     */
    protected static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    protected static String newPhone() {
        // The counter is zero-padded to eight digits after 137, so counter 4321 gives the 11-digit
        // 13700004321.
        return String.format("137%08d", phones.incrementAndGet());
    }

    /** Registers a phone on the server with the password "123456". */
    protected static String register() {
        String phone = newPhone();
        // Requesting a captcha first makes the server hold one for the phone; server.captcha then
        // reads it back directly.
        call("user.register.getCaptcha", null, map("phone", phone));
        call("user.register", null, map("phone", phone, "password", "123456", "captcha", server.captcha(phone)));
        return phone;
    }

    /** Logs the phone in on the server, and saves the login and the user as the app does. */
    protected static User_Guardian_Bean login(String phone) {
        JSONObject reply = call("guardian.user.login", null, map("phone", phone, "password", "123456"));
        // The user object sits at responseContent.object of the reply.
        User_Guardian_Bean user = JSON.toJavaObject(reply.getJSONObject("responseContent").getJSONObject("object"), User_Guardian_Bean.class);
        CookicUntil.setUser(user);
        // commit() writes synchronously, so a screen opened right after sees the saved login.
        app().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("userName", phone).putString("passWord", "123456").commit();
        return user;
    }

    /** A logged-in user with a profile (name and sex set). */
    protected static User_Guardian_Bean newUser() {
        String phone = register();
        User_Guardian_Bean user = login(phone);
        // The name is 家长 followed by the phone's last four digits, taken from index 7 of its 11
        // characters; 13700004321 gives 家长4321.
        call("guardian.user.update", user.getSessionId(), map("name", "家长" + phone.substring(7), "sex", 0));
        // Logs in again so the returned bean carries the updated name and sex.
        return login(phone);
    }
}
