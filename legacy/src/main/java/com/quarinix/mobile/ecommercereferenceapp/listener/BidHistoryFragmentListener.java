/*
 * Callbacks from a bid history list: paging, time and status filter choices, and pay or open
 * actions on single products or on lists of them. Each call passes the BidHistoryFragment first.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.BidHistoryFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.BidHistoryProductModel;

import java.util.List;

/**
 * This interface is the listener for the BidHistoryFragment.
 */
public interface BidHistoryFragmentListener {
    void onLoadMore(BidHistoryFragment bidHistoryFragment);

    void onFilterTimeItemSelected(BidHistoryFragment bidHistoryFragment, String timePeriod);

    void onFilterStatusItemSelected(BidHistoryFragment bidHistoryFragment, String orderStatus);

    void onPayNowItemClicked(BidHistoryFragment bidHistoryFragment, BidHistoryProductModel product);

    void onProductItemClicked(BidHistoryFragment bidHistoryFragment, BidHistoryProductModel product);

    /**
     * Has the same signature as onPayAllClicked, so only the method called tells a selected subset
     * apart from all products.
     */
    void onPaySelectedClicked(BidHistoryFragment bidHistoryFragment, List<BidHistoryProductModel> products);

    void onPayAllClicked(BidHistoryFragment bidHistoryFragment, List<BidHistoryProductModel> products);
}
