/*
 * Data holder for one recipe entry: id, image reference, description and publish time, all
 * strings.
 */
package com.jalvilio.bean;

public class Recipe {
    private String id;
    private String img;
    private String describeText;
    /**
     * Stored as given; no format is parsed here.
     */
    private String publishTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescribeText() {
        return describeText;
    }

    public void setDescribeText(String describeText) {
        this.describeText = describeText;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
