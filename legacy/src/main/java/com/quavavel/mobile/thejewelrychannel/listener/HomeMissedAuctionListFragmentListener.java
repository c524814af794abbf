/*
 * A single callback with no arguments for a view-all click on a missed-auction list.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

public interface HomeMissedAuctionListFragmentListener {
    void onViewAllClicked();
}
