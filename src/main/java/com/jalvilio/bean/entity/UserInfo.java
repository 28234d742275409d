/*
 * Plain Serializable record of one account: its id, the sessionId, profile fields, phone, and the
 * create and update times, each behind a getter and setter with no checks. Birthday and the two
 * times are kept as strings exactly as supplied, so nothing here parses or validates them.
 */
package com.jalvilio.bean.entity;

import java.io.Serializable;

/**
 * A user. sex stays boxed: null means the profile is not completed yet.
 */
public class UserInfo implements Serializable {
    private String id;
    /**
     * Carried on the same object as the profile; nothing in this class sets or clears it.
     */
    private String sessionId;
    private String name;
    private Integer sex;
    private String head_pic;
    private String signature;
    private String birthday;
    private String create_time;
    private String update_time;
    /**
     * Not validated here; SystemUtils.isPhone is the check for an 11-digit number starting with 1.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the Integer itself, so unboxing it into an int for a user whose sex is still null
     * throws NullPointerException.
     */
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
