/*
 * Holds an order's date, status and track number as three plain strings with accessors; the date
 * and status are kept as given text, not parsed into a date or a fixed set of states.
 */
package com.quavavel.mobile.thejewelrychannel.model.uimodel;

import java.io.Serializable;

/**
 * The summary of a tracked order.
 */
public class OrderDetailSummaryModel implements Serializable {
    private String date;
    private String status;
    private String trackNumber;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(String trackNumber) {
        this.trackNumber = trackNumber;
    }
}
