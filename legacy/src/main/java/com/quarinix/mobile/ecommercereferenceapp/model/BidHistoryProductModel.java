/*
 * Carries one bid-history row as a mutable bean with no logic: product identity and image, the
 * bid's price, time and status, the order status and two display flags. Prices and times are kept
 * as strings, so any arithmetic or ordering on them has to parse them first.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * One bid in a bid history or one auction of the user's bid history.
 */
public class BidHistoryProductModel implements Serializable {
    private String sku;
    private String name;
    private String image;
    private String bidPrice;
    private String bidTime;
    private String bidStatus;
    private String orderStatus;
    /**
     * endDate is the only numeric field, a long held apart from the timezone string; nothing here
     * combines the two, so interpreting the end time is left to the caller.
     */
    private long endDate;
    private String timezone;
    /**
     * selected and bidYou both start false; selected is mutable per instance, so any selection
     * state set on a row lives in the model object itself.
     */
    private boolean selected;
    private boolean bidYou;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getBidTime() {
        return bidTime;
    }

    public void setBidTime(String bidTime) {
        this.bidTime = bidTime;
    }

    public String getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(String bidStatus) {
        this.bidStatus = bidStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isBidYou() {
        return bidYou;
    }

    public void setBidYou(boolean bidYou) {
        this.bidYou = bidYou;
    }
}
