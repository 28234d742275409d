/*
 * Exercises the attendance history screen reached from a child card. By default it shows the last
 * seven days grouped by date. The start and end fields each open a DatePickerDialog, and a
 * confirmed date reloads the list. A range whose end is before its start, or that spans seven days
 * or more, is refused with a toast and the editbg_wrong background. Backgrounds are compared
 * through the resource id that Robolectric records, and the expected times come from the server's
 * seed data for student s1.
 */
package com.jalvilio.ui.activity.child;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.jalvilio.ChildServerTest;
import com.jalvilio.R;
import com.jalvilio.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The attendance history of a child. */
public class CwaChildActivityTest extends ChildServerTest {

    /** Picks the date in the picker that the date field opens. */
    private static void pick(CwaChildActivity screen, int field, LocalDate date) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero while LocalDate's run from 1 to 12, so a May date is
        // set as month 4.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The date-set callback the screen listens to fires on the positive button; updateDate
        // alone only moves the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int background(CwaChildActivity screen, int field) {
        // The shadow drawable keeps the resource id it was created from, so backgrounds can be
        // compared by R.drawable ids.
        return shadowOf(screen.findViewById(field).getBackground()).getCreatedFromResId();
    }

    /** The attendance row of the admin's child 张小明 (seed student s1), tapped on the children tab. */
    private CwaChildActivity history() throws Exception {
        newAdmin();
        child("张小明", "s1");
        MainActivity main = open(MainActivity.class, null);
        // The card's attendance row, not its picture, is what starts CwaChildActivity here.
        card(main, "张小明").findViewById(R.id.child_cwa_layout).performClick();
        return open(nextStarted(main));
    }

    @Test
    public void lastSevenDaysByDateThenAChosenRange() throws Exception {
        CwaChildActivity history = history();
        LocalDate today = LocalDate.now();

        // the last 7 days: 10 records on 5 days, oldest first; the one of 10 days ago is left out
        waitFor(() -> texts(history).contains("16:30:05"));
        String shown = texts(history);
        // The header starts six days back, seven calendar days counting the current day; days with
        // no records get no date heading, so only five dates appear.
        assertTrue(shown, shown.contains(today.minusDays(6) + "\n至\n" + today + "\n"
                + today.minusDays(5) + "\n张小明\n大门入园\n08:00:00\n张小明\n大门离园\n16:31:00\n"
                + today.minusDays(3) + "\n张小明\n侧门入园\n08:10:31\n张小明\n侧门离园\n16:40:10\n"
                + today.minusDays(2) + "\n张小明\n大门入园\n08:05:03\n张小明\n大门离园\n16:28:47\n"
                + today.minusDays(1) + "\n张小明\n大门入园\n07:58:40\n张小明\n大门离园\n16:35:22\n"
                + today + "\n张小明\n大门入园\n08:01:12\n张小明\n大门离园\n16:30:05\n"));

        // each chosen date reloads the list in place: first up to yesterday, then from the day before
        pick(history, R.id.cwa_end_time, today.minusDays(1));
        // Requiring the current day's last time to vanish proves the list was replaced rather than
        // appended to.
        waitFor(() -> texts(history).contains("16:35:22") && !texts(history).contains("16:30:05"));
        pick(history, R.id.cwa_start_time, today.minusDays(2));
        String range = today.minusDays(2) + "\n至\n" + today.minusDays(1) + "\n"
                + today.minusDays(2) + "\n张小明\n大门入园\n08:05:03\n张小明\n大门离园\n16:28:47\n"
                + today.minusDays(1) + "\n张小明\n大门入园\n07:58:40\n张小明\n大门离园\n16:35:22\n";
        waitFor(() -> texts(history).contains(range));
        // Once a valid range is chosen, the start field is back on the plain editbg background.
        assertEquals(R.drawable.editbg, background(history, R.id.cwa_start_time));
    }

    @Test
    public void endBeforeStartAndSevenDaysOrMoreAreRefused() throws Exception {
        CwaChildActivity history = history();
        LocalDate today = LocalDate.now();

        RecyclerView list = (RecyclerView) history.findViewById(R.id.cwa_list);
        waitFor(() -> list.getChildCount() > 0);

        // the records shown for the default range go once a range is refused
        pick(history, R.id.cwa_end_time, today.minusDays(7));
        toastShows("时间区间不合法");
        assertEquals(R.drawable.editbg_wrong, background(history, R.id.cwa_start_time));
        // A refused range clears the list instead of leaving the previous range's records in view.
        waitFor(() -> list.getChildCount() == 0);

        // With the start fourteen days back and the end seven back, the gap is seven days, which
        // is refused as not within seven days; both fields then carry the error background.
        pick(history, R.id.cwa_start_time, today.minusDays(14));
        toastShows("每次查询时间范围在7天以内");
        assertEquals(R.drawable.editbg_wrong, background(history, R.id.cwa_start_time));
        assertEquals(R.drawable.editbg_wrong, background(history, R.id.cwa_end_time));
    }
}
