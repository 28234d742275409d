/*
 * Serializable holder of an account's phone number.
 */
package com.jalvilio.bean.entity;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
