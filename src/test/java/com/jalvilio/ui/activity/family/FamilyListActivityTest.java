/*
 * Checks My families as opened from the user-centre tab. With no family it shows the empty state,
 * whose button starts AddFamilyActivity. After the user creates one family and joins another, it
 * lists both and marks only the one the user administers. family() is shared with other tests to
 * create a family through guardian.family.new.
 */
package com.jalvilio.ui.activity.family;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class FamilyListActivityTest extends ServerTest {

    /** Makes a family on the server with the user as its admin and returns its id. */
    public static String family(User_Guardian_Bean admin, String name, String pwd) {
        // Only the id is read from the reply, under responseContent.object.
        return call("guardian.family.new", admin.getSessionId(), map("name", name, "family_pwd", pwd))
                .getJSONObject("responseContent").getJSONObject("object").getString("id");
    }

    @Test
    public void listsMyFamiliesWithTheOwnOneMarked() throws Exception {
        User_Guardian_Bean other = newUser();
        String theirs = family(other, "李家", "111111");
        User_Guardian_Bean me = newUser();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) ((RadioGroup) main.findViewById(R.id.rdg_group)).getChildAt(2)).performClick();
        waitFor(() -> main.findViewById(R.id.user_center_family) != null);
        main.findViewById(R.id.user_center_family).performClick();
        FamilyListActivity list = open(nextStarted(main));
        // The lambda needs an effectively final variable, and list is reassigned below, so the
        // screen is copied first.
        FamilyListActivity empty = list;
        waitFor(() -> texts(empty).startsWith("还没有家庭\n创建家庭\n"));
        list.findViewById(R.id.create_family).performClick();
        assertEquals(AddFamilyActivity.class.getName(), nextStarted(list).getComponent().getClassName());

        // An empty family password is used here, while the join below must match the other
        // family's password.
        family(me, "王家", "");
        call("guardian.family.join", me.getSessionId(), map("family_id", theirs, "family_pwd", "111111"));
        // The memberships were made through call, so logging in again refreshes what the app holds
        // before the list is reopened.
        login(me.getAccount().getPhone());
        list = open(FamilyListActivity.class, null);
        // the other family first (made first), with no admin mark
        FamilyListActivity mine = list;
        waitFor(() -> texts(mine).startsWith("李家\n王家\n管理员\n"));
    }
}
