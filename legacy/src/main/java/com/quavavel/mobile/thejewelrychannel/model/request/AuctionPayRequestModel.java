/*
 * A request body holding the two codes for paying for an auction. Both stay null until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

public class AuctionPayRequestModel {
    /**
     * The same pair of codes also appears on AddToCartRequestModel.
     */
    private String requiredCode;
    private String auctionCode;

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getRequiredCode() {
        return requiredCode;
    }

    public void setRequiredCode(String requiredCode) {
        this.requiredCode = requiredCode;
    }
}
