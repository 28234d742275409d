/*
 * Data holder for one notice together with the school, class and teacher it concerns, each of them
 * a nested bean.
 */
package com.jalvilio.bean;

import com.jalvilio.bean.entity.ClzInfo;
import com.jalvilio.bean.entity.SchoolBean;
import com.jalvilio.bean.entity.TeacherInfo;

/**
 * A notice ("dynamic"). insert_time is "yyyy-MM-dd HH:mm:ss.SSS"; is_read is 0 when unread.
 */
public class NoticeBean {
    private String id;
    private int type;
    private String content;
    /**
     * A string, so sorting by time or showing parts of it needs parsing first.
     */
    private String insert_time;
    /**
     * An int field defaults to 0, so a bean whose value was never set reads as unread.
     */
    private int is_read;
    /**
     * The nested beans stay null until set.
     */
    private SchoolBean school;
    private ClzInfo clz;
    private TeacherInfo teacher;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public SchoolBean getSchool() {
        return school;
    }

    public void setSchool(SchoolBean school) {
        this.school = school;
    }

    public ClzInfo getClz() {
        return clz;
    }

    public void setClz(ClzInfo clz) {
        this.clz = clz;
    }

    public TeacherInfo getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherInfo teacher) {
        this.teacher = teacher;
    }
}
