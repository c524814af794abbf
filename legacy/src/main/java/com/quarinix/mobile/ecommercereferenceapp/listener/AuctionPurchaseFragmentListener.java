/*
 * Each of the four auction actions is reported with only an android View argument, not a fragment
 * type.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import android.view.View;

/**
 * This interface is the listener for the AuctionPurchaseFragment.
 */
public interface AuctionPurchaseFragmentListener {
    void onAuctionMaxBidClicked(View auctionPurchaseFragment);

    void onAuctionBidNowClicked(View auctionPurchaseFragment);

    void onAuctionLoginToBidClicked(View auctionPurchaseFragment);

    void onAuctionHelpClicked(View auctionPurchaseFragment);
}
