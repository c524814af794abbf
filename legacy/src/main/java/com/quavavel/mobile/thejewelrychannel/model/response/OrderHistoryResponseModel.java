/*
 * Holds one page of orders plus the overall order and page counts, on top of the shared
 * CommonResponseModel fields.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quarinix.mobile.ecommercereferenceapp.model.OrderHistoryModel;
import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the order history.
 */
public class OrderHistoryResponseModel extends CommonResponseModel implements Serializable {
    private ArrayList<OrderHistoryModel> orders;
    /**
     * Both totals are set independently of the orders list and are 0 until set; nothing checks
     * them against orders.size(), which counts only the current page.
     */
    private int totalOrders;
    private int totalPages;

    public ArrayList<OrderHistoryModel> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<OrderHistoryModel> orders) {
        this.orders = orders;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
