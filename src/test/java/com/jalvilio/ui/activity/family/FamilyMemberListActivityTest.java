/*
 * Checks, against the test server, that a family admin sees every member of the family and can
 * open a member's profile only for viewing. The family, the member's join and the member's profile
 * are set up through server calls first. The admin is then logged in so the screens run under that
 * account. The path goes from family detail to the member list to the profile, each reached by a
 * click and by opening the intent that click started.
 */
package com.jalvilio.ui.activity.family;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.user.UserInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FamilyMemberListActivityTest extends ServerTest {

    @Test
    public void listsTheMembersAndOpensAProfileReadOnly() throws Exception {
        User_Guardian_Bean admin = newUser();
        String id = FamilyListActivityTest.family(admin, "王家", "111111");
        User_Guardian_Bean member = newUser();
        call("guardian.family.join", member.getSessionId(), map("family_id", id, "family_pwd", "111111"));
        // Set after the join so the profile opened at the end has a signature to show.
        call("guardian.user.update", member.getSessionId(), map("signature", "早睡早起", "head_pic", "m.png"));
        login(admin.getAccount().getPhone());

        FamilyDetailInfoActivity detail = FamilyDetailInfoActivityTest.detail(0);
        detail.findViewById(R.id.family_info_guard_list).performClick();
        FamilyMemberListActivity members = open(nextStarted(detail));
        RecyclerView rows = (RecyclerView) members.findViewById(R.id.child_list);
        // Rows arrive only after the list loads, so the test waits; two rows are the admin and the
        // member.
        waitFor(() -> rows.getChildCount() == 2);
        // The texts are joined with a newline after each, so the admin's name must come first and
        // the member's second; the full text serves as the failure message.
        assertTrue(texts(members), texts(members).startsWith(admin.getName() + "\n" + member.getName() + "\n"));

        // the member's row, reused for the admin who has no picture, shows no photo of the member
        ImageView head = (ImageView) rows.getChildAt(1).findViewById(R.id.child_icon);
        // Waits until the member's row shows the man60 drawable for the member.
        waitFor(() -> shadowOf(head.getDrawable()).getCreatedFromResId() == R.drawable.man60);
        // Rebinds that same row holder to position 0, the admin without a picture, to check that
        // the image is replaced by boy60 rather than left as the member's.
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(rows.getChildAt(1)), 0);
        waitFor(() -> true);
        assertEquals(R.drawable.boy60, shadowOf(head.getDrawable()).getCreatedFromResId());
        // Binds the holder back to the member so the click below opens the member's profile.
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(rows.getChildAt(1)), 1);

        rows.getChildAt(1).performClick();
        UserInfoActivity profile = open(nextStarted(members));
        String shown = texts(profile);
        assertTrue(shown, shown.contains(member.getName() + "\n") && shown.contains(member.getAccount().getPhone() + "\n")
                && shown.contains("早睡早起\n"));
        // Both the name's edit arrow and the log-out button are hidden on a profile that belongs
        // to someone else.
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.user_info_name_arrow).getVisibility());
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.login_out).getVisibility());
    }
}
