/*
 * Declares the callbacks an AuctionProductListFragment raises to its host for paging, list and
 * grid switching, sorting, refine, banner taps and per-product actions. The three banner callbacks
 * take no arguments. Every other callback receives the fragment, so a host can tell which fragment
 * raised it.
 */
package com.quavavel.mobile.vglomnichannel.listener;

import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.model.SortByModel;
import com.quavavel.mobile.vglomnichannel.fragment.AuctionProductListFragment;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductModel;

public interface AuctionProductListFragmentListener {
    void onLoadMore(AuctionProductListFragment auctionProductListFragment);

    /**
     * Both toggle views are passed in either mode, which lets the host restyle the pair.
     */
    void onListModeClicked(View listView, View gridView, AuctionProductListFragment auctionProductListFragment);

    void onGridModeClicked(View listView, View gridView, AuctionProductListFragment auctionProductListFragment);

    void onSortByItemClicked(View sortByView, AuctionProductListFragment auctionProductListFragment, SortByModel sortByModel);

    void onSavingClicked(AuctionProductListFragment auctionProductListFragment);

    void onRetailClicked(AuctionProductListFragment auctionProductListFragment);

    void onProductVideoClicked(AuctionProductListFragment auctionProductListFragment, String productVideoUrl);

    void onProductClicked(AuctionProductListFragment auctionProductListFragment, AuctionProductModel auctionProductModel);

    /**
     * The refine count arrives as a String, not a number.
     */
    void onApplyRefineClicked(AuctionProductListFragment auctionProductListFragment, String count);

    void onClearRefineClicked(AuctionProductListFragment auctionProductListFragment);

    /**
     * rowPosition identifies the list row, and userBid is the entered bid as text.
     */
    void onBidNowClicked(AuctionProductListFragment auctionProductListFragment, AuctionProductModel auctionProductModel, String userBid, int rowPosition);

    void onPremiumAuctionBannerClick();

    void onWatchListBannerClick();

    void onFeaturedAuctionBannerClick();

    void onInputUserBidClicked(AuctionProductListFragment auctionProductListFragment, AuctionProductModel auctionProductModel, int rowPosition);
}
