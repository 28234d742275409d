/*
 * Serializable student record with personal fields, the class the student belongs to and a list of
 * attendance records, so it can travel in an Intent or Bundle.
 */
package com.jalvilio.bean;

import com.jalvilio.bean.entity.AttendanceInfo;
import com.jalvilio.bean.entity.ClzInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A student; attendance_list holds today's records (arrival first, then departure).
 */
public class StudentBean implements Serializable {
    private String id;
    private String name;
    private int sex;
    /**
     * Reference to the head picture, kept as a string.
     */
    private String head_pic;
    private String birthday;
    private ClzInfo clz;
    /**
     * null until set. Serializing the bean also needs the List implementation to be Serializable,
     * as its AttendanceInfo elements are.
     */
    private List<AttendanceInfo> attendance_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public ClzInfo getClz() {
        return clz;
    }

    public void setClz(ClzInfo clz) {
        this.clz = clz;
    }

    public List<AttendanceInfo> getAttendance_list() {
        return attendance_list;
    }

    public void setAttendance_list(List<AttendanceInfo> attendance_list) {
        this.attendance_list = attendance_list;
    }
}
