package com.jalvilio.bean.entity;

/**
 * Common superclass of the entity beans: the server id.
 */
public class Base {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
