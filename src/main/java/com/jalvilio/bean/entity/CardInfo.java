/*
 * Base subclass pairing a device imei with a student_id, both kept as package-private strings.
 */
package com.jalvilio.bean.entity;

public class CardInfo extends Base {
    String imei;
    String student_id;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
}
