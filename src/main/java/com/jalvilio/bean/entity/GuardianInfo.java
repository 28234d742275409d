/*
 * Holds one guardian record as plain strings, each with a getter and a setter that do no checks,
 * so any field may be null until it is set. child_id ties the guardian to a child's id. Because
 * the class is Serializable, an instance can be passed whole as an Intent or Bundle extra.
 */
package com.jalvilio.bean.entity;

import java.io.Serializable;

/**
 * A person allowed to pick up a child.
 */
public class GuardianInfo implements Serializable {
    private String id;
    private String child_id;
    private String name;
    private String phone;
    private String relation;
    /**
     * Held as a String rather than a number, so every character the source supplies is kept as it
     * is.
     */
    private String id_card;
    private String head_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChild_id() {
        return child_id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
}
