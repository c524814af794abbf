/*
 * Carries one AuctionModel over the CommonResponseModel fields, with the same shape as
 * AuctionProductResponseModel except that it does not implement Serializable.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

public class AuctionResponseModel extends CommonResponseModel {
    private AuctionModel auction;

    public AuctionModel getAuction() {
        return auction;
    }

    public void setAuction(AuctionModel auction) {
        this.auction = auction;
    }
}
