/*
 * A request body naming an auction by code, with a flag for hiding it. hide defaults to false, so
 * a request without setHide(true) carries false.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

public class ShowHideAuctionRequestModel {
    private String auctionCode;
    private boolean hide;

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }
}
