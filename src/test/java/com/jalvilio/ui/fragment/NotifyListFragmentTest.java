/*
 * Drives the notices tab of MainActivity against the test server and checks what the list shows.
 * Each test first makes a user: either one whose family's child is bound to the seeded student s1,
 * or a fresh user with no children. It then opens the tab and waits for the RecyclerView with the
 * id notice_list. The helpers count only the rows of the inner adapter, so the footer is never
 * counted, and they reach row views through the layout manager, which only has views for rows that
 * are laid out. Read state is changed with dynamic.read calls or row taps, then seen as row badges
 * and as MainActivity's tag 1 and its visibility.
 */
package com.jalvilio.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.jalvilio.R;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NotifyListFragmentTest extends ServerTest {

    /** A user whose family's child is the seeded student s1 (class k1 of school sc1). */
    static User_Guardian_Bean parentOfS1() {
        User_Guardian_Bean user = newUser();
        // The family must exist first, because child.new needs its id. The child is then bound to
        // s1, which makes s1's class and school notices visible to this user.
        String family = call("guardian.family.new", user.getSessionId(), map("name", "测试家庭"))
                .getJSONObject("responseContent").getJSONObject("object").getString("id");
        String child = call("child.new", user.getSessionId(), map("family_id", family, "name", "小宝", "sex", 0))
                .getJSONObject("responseContent").getJSONObject("object").getString("id");
        call("student.child.bind", user.getSessionId(), map("child_id", child, "student_id", "s1"));
        // Logs in again after the binding and returns that login's user, not the one newUser gave.
        return login(user.getPhone());
    }

    /** Opens the tabs and shows the notices tab, as a user taps it. */
    static MainActivity noticesTab() {
        MainActivity main = open(MainActivity.class, null);
        ((RadioGroup) main.findViewById(R.id.rdg_group)).getChildAt(1).performClick();
        // The list view may not exist right after the click, so list() would return null without
        // this wait.
        waitFor(() -> main.findViewById(R.id.notice_list) != null);
        return main;
    }

    static RecyclerView list(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.notice_list);
    }

    /** Scrolls the list to its last row, as a user flings it to the end. */
    static void scrollToEnd(RecyclerView list) {
        // getItemCount here includes the footer, so count - 1 is the footer row. Scrolling to it
        // is what the tests below use to load the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The notices in the list, without its footer. */
    static int rows(RecyclerView list) {
        // Gives -1 before an adapter is set, so a wait for a count of 0 or 20 cannot pass early.
        return list.getAdapter() == null ? -1 : ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    static View row(RecyclerView list, int i, int id) {
        // findViewByPosition gives null for a row that is not laid out, so callers scroll to the
        // row before using this.
        return list.getLayoutManager().findViewByPosition(i).findViewById(id);
    }

    @Test
    public void showsTheNoticesNewestFirstPageByPageAndReloads() {
        User_Guardian_Bean user = parentOfS1();
        MainActivity main = noticesTab();
        RecyclerView list = list(main);
        // One page is 20 rows.
        waitFor(() -> rows(list) == 20);
        String shown = texts(main);
        // (?s) lets .* cross line breaks. Each notice shows its sender, a relative time, its class
        // and its school, then its content. The 张伟 notice's class line is matched by .* because it
        // may be empty.
        assertTrue(shown, shown.matches("(?s)王芳\n(刚刚|\\d+(分钟|小时)前)\n大一班\n阳光幼儿园\n今天的手工课上.*"
                + "\n明天上午组织春游.*\n张伟\n.*\n阳光幼儿园\n园所将于本周六.*"));
        assertEquals(View.VISIBLE, row(list, 0, R.id.notice_badge).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.not_notice).getVisibility());

        // The second page adds the last 6 notices, for 26 in all. The end footer is still absent
        // then, and shows only after another scroll to the end.
        scrollToEnd(list);
        waitFor(() -> rows(list) == 26);
        assertFalse(texts(main).contains(main.getString(R.string.footer_end)));
        scrollToEnd(list);
        shown = texts(main);
        assertTrue(shown, shown.contains("厨房新进一批有机蔬菜，本周食谱已更新。\n" + main.getString(R.string.footer_end)));
        // the end text is scrolled into the list's visible area, whole
        View end = main.findViewById(R.id.loading_footer_end);
        Rect seen = new Rect();
        // getLocalVisibleRect is true when some of the view is on screen. An equal height means
        // all of it is on screen.
        waitFor(() -> end.getLocalVisibleRect(seen) && seen.height() == end.getHeight());

        // pulled down, the list starts again from the first page as the server now has it
        call("dynamic.read", user.getSessionId(), map("dynamic_id", "d2"));
        ((NotifyListFragment) main.getSupportFragmentManager().findFragmentByTag("1")).onRefresh();
        // The refresh goes back to page 1, so the count drops from 26 to 20. d2 was read just
        // before it.
        waitFor(() -> rows(list) == 20);
        list.scrollToPosition(0);
        // Wait until row 0 is laid out again, so that row() does not get a null view.
        waitFor(() -> list.getLayoutManager().findViewByPosition(0) != null);
        // d2 is the first row, so it alone loses its badge. The second row, d1, is still unread.
        assertEquals(View.GONE, row(list, 0, R.id.notice_badge).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1, R.id.notice_badge).getVisibility());
    }

    @Test
    public void noNoticesShowsTheEmptyPanel() {
        // The user has no children, so no class or school notices are visible to them.
        newUser();
        MainActivity main = noticesTab();
        waitFor(() -> main.findViewById(R.id.not_notice).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list(main)));
    }

    @Test
    public void tappingAnUnreadNoticeLowersTheBadge() {
        User_Guardian_Bean user = parentOfS1();
        MainActivity main = noticesTab();
        RecyclerView list = list(main);
        waitFor(() -> rows(list) == 20);
        // 7 class dynamics, 7 class notifications, 5 school dynamics, 5 school notifications
        waitFor(() -> "24".equals(main.getTag(1)));
        // The tag count is the server's unread total. Its visibility is checked while it is
        // non-zero.
        assertEquals(View.VISIBLE, (int) main.getTagVisible(1));

        // Tapping an unread row's head reads that notice, which drops the count from 24 to 23 and
        // hides the row's badge.
        row(list, 0, R.id.notice_user_head).performClick();
        waitFor(() -> "23".equals(main.getTag(1)));
        assertEquals(View.GONE, row(list, 0, R.id.notice_badge).getVisibility());
        // a read notice's head sends nothing; the server keeps it read
        row(list, 0, R.id.notice_user_head).performClick();
        // A fresh activity reloads the count from the server. 23 there and on the first activity
        // proves the second tap sent no read.
        MainActivity again = open(MainActivity.class, null);
        waitFor(() -> "23".equals(again.getTag(1)));
        assertEquals("23", main.getTag(1));

        // all but d1 (the second row) read elsewhere: reading it hides the badge, and reloads keep it hidden
        for (int i = 3; i <= 32; i++) {
            // Together with the row read above, reading d3 to d32 leaves only d1 unread, so the
            // tag shows "1".
            call("dynamic.read", user.getSessionId(), map("dynamic_id", "d" + i));
        }
        MainActivity last = noticesTab();
        RecyclerView rows = list(last);
        waitFor(() -> "1".equals(last.getTag(1)) && rows(rows) == 20);
        row(rows, 1, R.id.notice_user_head).performClick();
        // At zero unread, the tag is made INVISIBLE rather than GONE.
        waitFor(() -> last.getTagVisible(1) == View.INVISIBLE);
        scrollToEnd(rows);
        waitFor(() -> rows(rows) == 26);
        ((NotifyListFragment) last.getSupportFragmentManager().findFragmentByTag("1")).onRefresh();
        // Loading page 2 and then refreshing must not bring the tag back while nothing is unread.
        waitFor(() -> rows(rows) == 20);
        assertEquals(View.INVISIBLE, (int) last.getTagVisible(1));
    }
}
