/*
 * found walks from a child's card on the main tabs to the student-code screen, types a code,
 * submits, and opens whatever screen that starts. The tests create the family and children with
 * newAdmin and child from ChildServerTest, so each test starts with only the seeded students.
 */
package com.jalvilio.ui.activity.card;

import android.app.Activity;
import android.widget.EditText;

import com.jalvilio.ChildServerTest;
import com.jalvilio.R;
import com.jalvilio.ui.activity.MainActivity;
import com.zxing.activity.BindCardActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Joining a school: the student code, the student found (BindCardActivity), the binding. */
public class BindStudentByCodeActivityTest extends ChildServerTest {

    /** From the card of a child not in a school, types the code and opens the student found. */
    private static BindCardActivity found(MainActivity main, String child, String code) throws Exception {
        card(main, child).findViewById(R.id.child_item_jion_in_school).performClick();
        BindStudentByCodeActivity byCode = open(nextStarted(main));
        ((EditText) byCode.findViewById(R.id.bind_student_et)).setText(code);
        byCode.findViewById(R.id.bind_student_submit).performClick();
        return open(nextStarted(byCode));
    }

    @Test
    public void childJoinsTheSchoolOfTheStudentCode() throws Exception {
        newAdmin();
        child("小红", null);
        MainActivity main = open(MainActivity.class, null);
        // The code is typed with surrounding spaces, and the student is still found.
        BindCardActivity student = found(main, "小红", " S1002 ");
        waitFor(() -> texts(student).contains("李小红\n"));
        // The rows read name, age, school, class and the bind button, in layout order.
        assertTrue(texts(student).contains("李小红\n" + AGE + "\n阳光幼儿园\n大一班\n绑定学生\n"));
        assertEquals("李小红", student.getSupportActionBar().getTitle());

        student.findViewById(R.id.bind_student_submit).performClick();
        toastShows("学生绑定成功");
        assertTrue(student.isFinishing());
        // The card on the main tab shows the school and class after binding, without a manual
        // refresh.
        waitFor(() -> texts(main).contains("小红\n" + AGE + "\n阳光幼儿园\n大一班\n"));
    }

    @Test
    public void unknownCodeAndBoundStudentAreRefused() throws Exception {
        newAdmin();
        // 张小明 is bound to student s1 first; the code S1001 later shows 张小明's name, and binding it
        // is refused.
        child("张小明", "s1");
        child("小红", null);
        MainActivity main = open(MainActivity.class, null);

        Activity unknown = found(main, "小红", "S9999");
        toastShows("无效学生id");
        // An unknown code closes the student screen after its toast.
        assertTrue(unknown.isFinishing());

        BindCardActivity bound = found(main, "小红", "S1001");
        waitFor(() -> texts(bound).contains("张小明\n"));
        bound.findViewById(R.id.bind_student_submit).performClick();
        toastShows("该卡片已经被使用");
        // A refused binding leaves the screen open.
        assertFalse(bound.isFinishing());
    }
}
