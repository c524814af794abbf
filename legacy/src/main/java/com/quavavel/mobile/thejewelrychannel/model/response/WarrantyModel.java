/*
 * Pairs a warranty text with a link as two independent strings behind plain accessors; both stay
 * null until set, and neither is checked.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The warranty of a product.
 */
public class WarrantyModel implements Serializable {
    private String text;
    private String link;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
