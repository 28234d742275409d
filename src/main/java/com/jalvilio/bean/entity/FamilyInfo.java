/*
 * Serializable family record: id, name, family password, head picture and address, all strings.
 */
package com.jalvilio.bean.entity;

import java.io.Serializable;

public class FamilyInfo implements Serializable {
    private String id;
    private String name;
    /**
     * A plain string field; since the class is Serializable, it is written out with the rest of
     * the bean.
     */
    private String family_pwd;
    private String head_pic;
    private String address;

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

    public String getFamily_pwd() {
        return family_pwd;
    }

    public void setFamily_pwd(String family_pwd) {
        this.family_pwd = family_pwd;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
