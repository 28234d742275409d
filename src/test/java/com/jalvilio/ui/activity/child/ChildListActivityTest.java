/*
 * Creates two families on the server, two children in the admin's family and one in another
 * user's, then walks from the family detail screen to the child list. It checks that only the
 * admin's children appear, in the order they were created. It also checks that tapping the second
 * row opens that child's detail screen, which is ChildDetailNotInSchoolActivity for a child
 * without a school.
 */
package com.jalvilio.ui.activity.child;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.family.FamilyDetailInfoActivity;
import com.jalvilio.ui.activity.family.FamilyDetailInfoActivityTest;
import com.jalvilio.ui.activity.family.FamilyListActivityTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChildListActivityTest extends ServerTest {

    @Test
    public void listsTheFamilysChildrenAndOpensOne() throws Exception {
        User_Guardian_Bean admin = newUser();
        String id = FamilyListActivityTest.family(admin, "王家", "111111");
        for (String name : new String[]{"小明", "小红"}) {
            call("child.new", admin.getSessionId(), map("family_id", id, "name", name, "sex", 0, "birthday", "2013-05-01 00:00:00.000"));
        }
        User_Guardian_Bean other = newUser();
        // This child sits in an unrelated family, so the list must not show it.
        call("child.new", other.getSessionId(), map("family_id", FamilyListActivityTest.family(other, "李家", ""),
                "name", "小强", "sex", 0, "birthday", "2013-05-01 00:00:00.000"));
        // The requests above use session ids directly; login makes the admin the app's current
        // user before any screen opens.
        login(admin.getAccount().getPhone());

        FamilyDetailInfoActivity detail = FamilyDetailInfoActivityTest.detail(0);
        detail.findViewById(R.id.family_info_child_list).performClick();
        ChildListActivity children = open(nextStarted(detail));
        RecyclerView rows = (RecyclerView) children.findViewById(R.id.child_list);
        // getChildCount counts laid-out rows, so waiting for two keeps getChildAt(1) below in
        // range.
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(texts(children), texts(children).startsWith("小明\n小红\n"));

        rows.getChildAt(1).performClick();
        Activity child = open(nextStarted(children));
        assertEquals(ChildDetailNotInSchoolActivity.class, child.getClass());
        assertTrue(texts(child), texts(child).contains("小红\n"));
    }
}
