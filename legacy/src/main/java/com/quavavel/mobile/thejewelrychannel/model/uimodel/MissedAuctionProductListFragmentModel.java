/*
 * Wraps a single MissedAuctionProductListModel reference with plain accessors; it is null until
 * set, and the getter returns the same object the setter received.
 */
package com.quavavel.mobile.thejewelrychannel.model.uimodel;

import java.io.Serializable;

/**
 * The missed-auction list.
 */
public class MissedAuctionProductListFragmentModel implements Serializable {
    private MissedAuctionProductListModel productList;

    public MissedAuctionProductListModel getProductList() {
        return productList;
    }

    public void setProductList(MissedAuctionProductListModel productList) {
        this.productList = productList;
    }
}
