/*
 * Data holder for the phone number, verification code and new password, set and read through its
 * getters and setters.
 */
package com.jalvilio.bean;

/**
 * Request content for retrieving a password.
 */
public class EditPwdBean {
    private String phone;
    private String captcha;
    /**
     * Held as a plain string in the bean.
     */
    private String new_password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
