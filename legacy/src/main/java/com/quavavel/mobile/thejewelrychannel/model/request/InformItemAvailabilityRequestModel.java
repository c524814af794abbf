/*
 * Pairs the email address to notify with the sku of the awaited item; both are plain Strings,
 * unchecked and null until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;

/**
 * Body of the tell-me-when-available request.
 */
public class InformItemAvailabilityRequestModel implements Serializable {
    private String email;
    private String sku;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
