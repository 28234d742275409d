/*
 * Serializable attendance record: when it happened, the device position reported with it, and a
 * display name.
 */
package com.jalvilio.bean.entity;

import java.io.Serializable;

/**
 * One attendance record; time is "yyyy-MM-dd HH:mm:ss". name is set on the client.
 */
public class AttendanceInfo implements Serializable {
    /**
     * Kept as a string, so comparing or displaying times requires parsing the stated format.
     */
    private String time;
    private String dev_position;
    private String name;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDev_position() {
        return dev_position;
    }

    public void setDev_position(String dev_position) {
        this.dev_position = dev_position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
