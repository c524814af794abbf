/*
 * Carries only the id of the product to add to the like list; the id stays null until setProductId
 * is called.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;

/**
 * Body of the add-to-like-list request.
 */
public class AddLikeListRequestModel implements Serializable {
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
