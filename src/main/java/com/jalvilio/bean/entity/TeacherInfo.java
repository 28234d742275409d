/*
 * Holds a teacher's name, phone1 and head picture for the contact list that SortAdapter renders,
 * with plain getters and setters.
 */
package com.jalvilio.bean.entity;

import java.io.Serializable;

/**
 * A teacher. sortLetters is set on the client for the contact list.
 */
public class TeacherInfo implements Serializable {
    private String name;
    private String phone1;
    private String head_pic;
    /**
     * SortAdapter calls equals on this value for every row after the first, so it must be non-null
     * on every item before the list is shown.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
