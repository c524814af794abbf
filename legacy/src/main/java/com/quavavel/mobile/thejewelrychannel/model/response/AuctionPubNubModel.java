package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * A rising-auction message of the PubNub channel: the action and the product ids it concerns.
 */
public class AuctionPubNubModel implements Serializable {
    private String action;
    private String[] pids;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String[] getPids() {
        return pids;
    }

    public void setPids(String[] pids) {
        this.pids = pids;
    }
}
