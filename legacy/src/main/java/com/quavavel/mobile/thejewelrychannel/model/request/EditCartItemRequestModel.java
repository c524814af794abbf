/*
 * Names a cart line by its id and gives the quantity to set on it.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;

/**
 * Body of the change-quantity request of a cart line.
 */
public class EditCartItemRequestModel implements Serializable {
    private String id;
    /**
     * A primitive int, so an unset quantity reads as 0; no range is enforced, and negative values
     * are allowed.
     */
    private int quantity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
