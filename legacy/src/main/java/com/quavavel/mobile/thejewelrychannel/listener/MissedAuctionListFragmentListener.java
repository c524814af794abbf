/*
 * Callbacks for two actions on a missed-auction product list: adding an item to the bag or opening
 * it.
 */
package com.quavavel.mobile.thejewelrychannel.listener;

import com.quavavel.mobile.thejewelrychannel.fragment.MissedAuctionProductListFragment;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductModel;

public interface MissedAuctionListFragmentListener {
    /**
     * Both callbacks pass the source fragment together with the product model that was clicked.
     */
    void onAddToBagClicked(MissedAuctionProductListFragment fragment, MissedAuctionProductModel productModel);
    void onProductClicked(MissedAuctionProductListFragment fragment, MissedAuctionProductModel productModel);
}
