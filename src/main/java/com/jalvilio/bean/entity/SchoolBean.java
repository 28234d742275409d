/*
 * Plain Serializable holder for one school record: six string fields, each read and written only
 * through its own getter and setter. There are no checks, so any field may be null until it is
 * set. Accessor names such as getBg_pic match the field names one to one.
 */
package com.jalvilio.bean.entity;

import java.io.Serializable;

public class SchoolBean implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String address;
    private String des;
    private String bg_pic;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }
}
