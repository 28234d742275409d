/*
 * Test helpers for screens about children, built on ServerTest's requests. newAdmin makes a user
 * who owns a family and stores it in admin. child and childInfo then use admin's session and
 * family id to create and read children on the server. card and toastShows run the main looper
 * until the children list or the latest toast reaches the expected state.
 */
package com.jalvilio;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.bean.entity.ChildInfo;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * Base of the children and school tests: a family admin with children, and the child cards of the tab.
 */
@Config(qualifiers = "h1600dp")
public abstract class ChildServerTest extends ServerTest {

    /** The age the app shows for a child born in 2012 (this year minus the birth year). */
    protected static final String AGE = (LocalDate.now().getYear() - 2012) + "岁";

    /**
     * Set by newAdmin; child and childInfo read it, so newAdmin must be called first in a test.
     */
    protected User_Guardian_Bean admin;

    /** A new user who created a family, logged in again so that the app knows the family. */
    protected User_Guardian_Bean newAdmin() {
        User_Guardian_Bean user = newUser();
        call("guardian.family.new", user.getSessionId(), map("name", "小明家", "family_pwd", "123456"));
        return admin = login(user.getPhone());
    }

    /** A child of the admin's family born in 2012, bound to the seed student unless that is null. */
    protected void child(String name, String studentId) {
        // Every child gets sex 0 and the same 2012 birthday, which is what makes AGE right for all
        // of them.
        JSONObject reply = call("child.new", admin.getSessionId(), map("family_id", admin.getFamily().getId(),
                "name", name, "sex", 0, "birthday", "2012-05-01 00:00:00"));
        // The new child's id is read from responseContent.object of the reply.
        String id = reply.getJSONObject("responseContent").getJSONObject("object").getString("id");
        // A null studentId leaves the child bound to no student.
        if (studentId != null) {
            call("student.child.bind", admin.getSessionId(), map("child_id", id, "student_id", studentId));
        }
    }

    /** The named child as the server lists it to the app. */
    protected ChildInfo childInfo(String name) {
        // Fetches the whole detail list and converts each entry with fastjson. When names repeat,
        // the first child listed is returned.
        for (Object one : call("child.list.detail", admin.getSessionId(), map())
                .getJSONObject("responseContent").getJSONArray("object")) {
            ChildInfo child = JSON.toJavaObject((JSONObject) one, ChildInfo.class);
            if (child.getName().equals(name)) {
                return child;
            }
        }
        throw new AssertionError("no child " + name);
    }

    /** Waits until the latest toast reads the text (it may come before or after this call). */
    protected static void toastShows(String text) {
        // Only the latest toast is compared, on each looper round until it matches or waitFor
        // times out.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the card of the named child on the children tab (null: the add card). */
    protected static View card(Activity main, String name) {
        // Only rows that are laid out are children of the RecyclerView, so a card has to fit on
        // the screen to be found.
        RecyclerView list = (RecyclerView) main.findViewById(R.id.child_list);
        // A one-element array lets the lambda hand the match back out.
        View[] card = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View one = list.getChildAt(i);
                boolean add = one.findViewById(R.id.child_item_add_child).getVisibility() == View.VISIBLE;
                String shown = ((TextView) one.findViewById(R.id.child_item_name)).getText().toString();
                // A null name matches the add card; otherwise a card matches when it is not the
                // add card and its name text equals name. If several rows match, the last one
                // scanned is kept.
                if (name == null ? add : !add && name.equals(shown)) {
                    card[0] = one;
                }
            }
            return card[0] != null;
        });
        return card[0];
    }
}
