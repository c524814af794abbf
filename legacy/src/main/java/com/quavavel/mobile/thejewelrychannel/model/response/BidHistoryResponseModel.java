/*
 * Carries bid history entries together with time and status filter options, a boolean status and
 * product and page totals, over the CommonResponseModel fields. List getters return the stored
 * references, so callers share them. The three primitive fields default to false and 0 when never
 * set, so a zero total reads the same as a total that was never filled in.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quarinix.mobile.ecommercereferenceapp.model.BidHistoryProductModel;
import com.quarinix.mobile.ecommercereferenceapp.model.DropDownModel;
import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.util.List;

public class BidHistoryResponseModel extends CommonResponseModel {
    private List<BidHistoryProductModel> bidHistory;
    /**
     * Choices for the time filter, held as DropDownModel entries in the same way as statusFilter.
     */
    private List<DropDownModel> timeFilter;
    private List<DropDownModel> statusFilter;
    /**
     * A primitive, so it reads false until setStatus is called, and it can never be null.
     */
    private boolean status;
    /**
     * A separate count from bidHistory's size, and nothing here keeps the two in step.
     */
    private int totalProducts;
    private int totalPages;

    public List<BidHistoryProductModel> getBidHistory() {
        return bidHistory;
    }

    public void setBidHistory(List<BidHistoryProductModel> bidHistory) {
        this.bidHistory = bidHistory;
    }

    public int getTotalProducts() {
        return totalProducts;
    }

    public void setTotalProducts(int totalProducts) {
        this.totalProducts = totalProducts;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<DropDownModel> getTimeFilter() {
        return timeFilter;
    }

    public void setTimeFilter(List<DropDownModel> timeFilter) {
        this.timeFilter = timeFilter;
    }

    public List<DropDownModel> getStatusFilter() {
        return statusFilter;
    }

    public void setStatusFilter(List<DropDownModel> statusFilter) {
        this.statusFilter = statusFilter;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
