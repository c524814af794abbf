/*
 * A request body for placing a bid, carrying the auction code, a mobile-app flag, the bid price,
 * bidtype and sku.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

public class BidNowRequestModel {
    private String auctionCode;
    /**
     * Exposed as isMobileApp and setMobileApp, matching the flag on AddToCartLiveRequestModel.
     */
    private boolean isMobileApp;
    /**
     * An int, so a bid has no fractional part. It is 0 until set.
     */
    private int bidPrice;
    private String bidtype;
    private String sku;

    public String getAuctionCode() {
        return auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public int getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(int bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getBidtype() {
        return bidtype;
    }

    public void setBidtype(String bidtype) {
        this.bidtype = bidtype;
    }

    public boolean isMobileApp() {
        return isMobileApp;
    }

    public void setMobileApp(boolean mobileApp) {
        isMobileApp = mobileApp;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
