/*
 * Callbacks from an order list: opening details or tracking for an order given by its id string,
 * and requesting more orders.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.AllOrdersFragment;

/**
 * This interface is the listener for the AllOrdersFragment.
 */
public interface AllOrdersFragmentListener {
    void onGoToOrderDetailsClicked(AllOrdersFragment allOrdersFragment, String orderId);

    void onGoToTrackOrderClicked(AllOrdersFragment allOrdersFragment, String orderId);

    void onLoadMore(AllOrdersFragment allOrdersFragment);

    /**
     * Unlike the other three, this takes no fragment argument.
     */
    void onOneYearOrderHistoryButtonClicked();
}
