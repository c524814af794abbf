/*
 * Describes one bid with the bidder's name and key, the bid as a number and as text, a time zone,
 * and whether the bid is the current user's.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * One bid of a product's bid history.
 */
public class BidHistoryModel implements Serializable {
    private String name;
    /**
     * amount and bidPrice are set separately; nothing here keeps the double and the string in
     * step, so code reading one should not assume it matches the other.
     */
    private double amount;
    private String bidPrice;
    private String bidderPk;
    private String timeZone;
    /**
     * A primitive, so false until set.
     */
    private boolean bidYou;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getBidderPk() {
        return bidderPk;
    }

    public void setBidderPk(String bidderPk) {
        this.bidderPk = bidderPk;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public boolean isBidYou() {
        return bidYou;
    }

    public void setBidYou(boolean bidYou) {
        this.bidYou = bidYou;
    }
}
