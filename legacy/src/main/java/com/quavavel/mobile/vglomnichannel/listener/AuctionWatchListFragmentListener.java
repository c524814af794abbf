/*
 * Declares the callbacks an AuctionWatchListFragment sends to its host: product, bid, max-bid and
 * hide actions on a row, tooltip and hidden-items taps, bid-field focus and time-filter choice.
 * Row actions carry the model and its row position, and the bid and max-bid callbacks also pass a
 * separate product id.
 */
package com.quavavel.mobile.vglomnichannel.listener;

import android.widget.EditText;

import com.quavavel.mobile.vglomnichannel.fragment.AuctionWatchListFragment;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductModel;
import com.quavavel.mobile.vglomnichannel.model.WatchListTimeFilterModel;

public interface AuctionWatchListFragmentListener {

    void onProductClicked(AuctionWatchListFragment auctionWatchListFragment, AuctionProductModel auctionProductModel, int rowPosition);

    void onBidNowItemClicked(AuctionWatchListFragment auctionWatchListFragment, AuctionProductModel auctionProductModel, int rowPosition, int productId);

    void onMaxBidItemClicked(AuctionWatchListFragment auctionWatchListFragment, AuctionProductModel auctionProductModel, int rowPosition, int productId);

    void onHideItemClicked(AuctionWatchListFragment auctionWatchListFragment, AuctionProductModel auctionProductModel, int rowPosition);

    void onTooltipClicked(AuctionWatchListFragment watchListFragment);

    /**
     * This is the only callback without the fragment. It passes the focused bid field and whether
     * scrolling is needed.
     */
    void onBidFieldFocused(boolean isNeedScroll, EditText bidUserView);

    void onHiddenItemClicked(AuctionWatchListFragment auctionWatchListFragment);

    void onFilterByTimeSelected(AuctionWatchListFragment auctionWatchListFragment, int selectedFilterId, WatchListTimeFilterModel watchListTimeFilterModel);

}
