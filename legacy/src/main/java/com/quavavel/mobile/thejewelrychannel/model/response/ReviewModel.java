/*
 * Holds a product's review link and image address as two independent strings with plain accessors;
 * either may be null, since nothing sets them by default.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The reviews link of a product.
 */
public class ReviewModel implements Serializable {
    private String link;
    private String imageUrl;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
