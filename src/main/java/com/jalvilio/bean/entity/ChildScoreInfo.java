/*
 * Serializable record of one exam: student name, exam name, creation time and per-subject scores.
 */
package com.jalvilio.bean.entity;

import com.jalvilio.bean.ScoreBean;

import java.io.Serializable;
import java.util.List;

/**
 * One exam of a student, with one ScoreBean per subject.
 */
public class ChildScoreInfo implements Serializable {
    private String student_name;
    private String testName;
    private String createtime;
    /**
     * Each ScoreBean is Serializable, so the list serializes with the exam when its implementation
     * type allows it.
     */
    private List<ScoreBean> score;

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public List<ScoreBean> getScore() {
        return score;
    }

    public void setScore(List<ScoreBean> score) {
        this.score = score;
    }
}
