/*
 * Serializable record of one child. It links to a family by family_id, and to a student both by
 * student_id and by the nested StudentBean.
 */
package com.jalvilio.bean.entity;

import com.jalvilio.bean.StudentBean;

import java.io.Serializable;

/**
 * A child of a family. id is null on the placeholder row; student is null until the child is
 * bound to a student.
 */
public class ChildInfo implements Serializable {
    private String id;
    private String family_id;
    private String name;
    private int sex;
    private String birthday;
    private String head_pic;
    /**
     * Set separately from student; nothing in this class keeps the two in step.
     */
    private String student_id;
    /**
     * Serializing a ChildInfo also writes this student together with its class and attendance
     * records.
     */
    private StudentBean student;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }
}
