package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * The special line of a product tile (e.g. "Read reviews" with its image).
 */
public class SpecialProductModel implements Serializable {
    private String text;
    private String imageUrl;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
