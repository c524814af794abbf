/*
 * Holds a list of MissedAuctionProductModel items; the setter keeps the caller's list and the
 * getter returns that same reference, which is null until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.uimodel;

import java.io.Serializable;
import java.util.List;

/**
 * The products of one missed-auction slot.
 */
public class MissedAuctionProductListModel implements Serializable {
    private List<MissedAuctionProductModel> products;

    public List<MissedAuctionProductModel> getProducts() {
        return products;
    }

    public void setProducts(List<MissedAuctionProductModel> products) {
        this.products = products;
    }
}
