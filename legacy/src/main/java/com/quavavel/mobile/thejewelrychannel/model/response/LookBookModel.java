/*
 * Describes one lookbook page with an image address, a link and a nested Description, all stored
 * as given.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * One lookbook page: image, texts and the product-list link.
 */
public class LookBookModel implements Serializable {
    private String imageUrl;
    private String link;
    /**
     * Null until set, so check it before reading its texts; the setter keeps the object passed in,
     * not a copy.
     */
    private Description description;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }
}
