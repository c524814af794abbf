/*
 * Holds four independent strings (title, desc, info and an image address) behind plain accessors,
 * with no validation or formatting.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * One selling point of a product page (e.g. free delivery).
 */
public class Usp implements Serializable {
    /**
     * Every field starts null; a caller that renders these values must handle any of them being
     * unset, since no setter rejects null or empty strings.
     */
    private String title;
    private String desc;
    private String info;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
