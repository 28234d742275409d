/*
 * Serializable class record that names its school both by school_id and by a nested SchoolBean,
 * and also holds its teacher.
 */
package com.jalvilio.bean.entity;

import java.io.Serializable;

/**
 * A school class, with its school and head teacher.
 */
public class ClzInfo implements Serializable {
    private String name;
    /**
     * Set independently of school, so a bean may carry one without the other.
     */
    private String school_id;
    private SchoolBean school;
    private TeacherInfo teacher;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public SchoolBean getSchool() {
        return school;
    }

    public void setSchool(SchoolBean school) {
        this.school = school;
    }

    public TeacherInfo getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherInfo teacher) {
        this.teacher = teacher;
    }
}
