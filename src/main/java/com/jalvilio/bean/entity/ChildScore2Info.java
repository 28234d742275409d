/*
 * Serializable bean that pairs a student name with a list of ChildScoreInfo entries. Both fields
 * are plain get/set properties and stay null until set.
 */
package com.jalvilio.bean.entity;

import java.io.Serializable;
import java.util.List;

public class ChildScore2Info extends Base implements Serializable{
    String stuName;

    List<ChildScoreInfo> list;

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public List<ChildScoreInfo> getList() {
        return list;
    }

    public void setList(List<ChildScoreInfo> list) {
        this.list = list;
    }
}
