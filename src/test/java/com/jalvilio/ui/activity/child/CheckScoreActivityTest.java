/*
 * Drives the score screen against the test server and checks its rendered text or its latest
 * toast. A student record is fetched by its code and wrapped in a ChildInfo. That ChildInfo is
 * passed to the opened activity together with a student id. Both tests depend on the server's seed
 * data for those codes and ids.
 */
package com.jalvilio.ui.activity.child;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jalvilio.ServerTest;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.bean.StudentBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

public class CheckScoreActivityTest extends ServerTest {

    /** The screen for a seeded student, with the child its code finds. */
    static CheckScoreActivity scoresOf(String code, String studentId) {
        String session = newUser().getSessionId();
        ChildInfo child = new ChildInfo();
        // The student comes from guardian.student.get under a fresh user's session, so the screen
        // gets the fields the server gives; fastjson maps the object under responseContent.object
        // onto StudentBean.
        child.setStudent(JSON.toJavaObject(call("guardian.student.get", session, map("student_code", code))
                .getJSONObject("responseContent").getJSONObject("object"), StudentBean.class));
        Bundle extras = new Bundle();
        extras.putSerializable("object", child);
        extras.putString("studentId", studentId);
        return open(CheckScoreActivity.class, extras);
    }

    @Test
    public void showsTheStudentsExamsNewestFirst() {
        CheckScoreActivity screen = scoresOf("S1001", "s1");
        // The adapter fills asynchronously, so waiting for two items keeps the text snapshot from
        // being taken before both exams are bound.
        waitFor(() -> screen.score_list.getAdapter().getItemCount() == 2);
        String shown = texts(screen);
        // With (?s), .* also crosses line breaks, so the pattern fixes only the order: the latest
        // exam block must come before the history block.
        assertTrue(shown, shown.matches("(?s).*最新成绩\n张小明\n大一班\n大班上学期期中测评\n.*语言\n94\n.*历史成绩\n张小明\n大一班\n中班下学期期末测评\n.*"));
    }

    @Test
    public void aStudentWithoutExamsShowsNoData() {
        scoresOf("S3001", "s4");
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
