/*
 * Describes one popular-grid tile with an image name and address, a products address and a type
 * string, all stored as given.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * One tile of the popular grid.
 */
public class PopularModel implements Serializable {
    private String imageName;
    private String imageUrl;
    private String productsUrl;
    /**
     * A free string; nothing here restricts its values, so code branching on it must handle
     * unknown or null values itself.
     */
    private String type;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductsUrl() {
        return productsUrl;
    }

    public void setProductsUrl(String productsUrl) {
        this.productsUrl = productsUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
