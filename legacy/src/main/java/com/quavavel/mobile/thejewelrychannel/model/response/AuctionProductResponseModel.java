/*
 * Has the same shape as AuctionResponseModel but also implements Serializable, matching the
 * Serializable AuctionModel it holds.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.io.Serializable;

/**
 * Auction product response
 */
public class AuctionProductResponseModel extends CommonResponseModel implements Serializable {
    private AuctionModel auction;

    public AuctionModel getAuction() {
        return auction;
    }

    public void setAuction(AuctionModel auction) {
        this.auction = auction;
    }
}
