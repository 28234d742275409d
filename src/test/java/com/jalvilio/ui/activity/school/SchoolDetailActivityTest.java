/*
 * Opens the detail screen of a child bound to student s1 and follows the school row to the school
 * screen. That screen shows each label followed by its value: name, phone, address and
 * introduction.
 */
package com.jalvilio.ui.activity.school;

import android.os.Bundle;

import com.jalvilio.ChildServerTest;
import com.jalvilio.R;
import com.jalvilio.ui.activity.child.ChildDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class SchoolDetailActivityTest extends ChildServerTest {

    @Test
    public void showsTheSchoolOfTheChild() throws Exception {
        newAdmin();
        child("张小明", "s1");
        Bundle extras = new Bundle();
        extras.putSerializable("student", childInfo("张小明"));
        ChildDetailActivity detail = open(ChildDetailActivity.class, extras);
        detail.findViewById(R.id.child_detail_school_layout).performClick();
        SchoolDetailActivity school = open(nextStarted(detail));
        waitFor(() -> texts(school).contains("阳光幼儿园"));
        // Labels and values alternate in the joined texts, so an order change on the screen fails
        // this check.
        assertTrue(texts(school), texts(school).contains("学校名称\n阳光幼儿园\n联系电话\n0571-88880001\n学校地址\n"
                + "杭州市西湖区文三路100号\n学校简介\n阳光幼儿园创办于2005年，现有6个班级，注重幼儿阅读与户外活动。\n"));
    }
}
