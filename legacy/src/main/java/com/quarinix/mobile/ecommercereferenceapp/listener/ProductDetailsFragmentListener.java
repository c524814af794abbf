/*
 * Callbacks from a product details screen for image changes, auction end and highest-bid updates,
 * price and review taps, zoom, video, and Q&A expand or collapse.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import android.view.View;

import com.quarinix.mobile.ecommercereferenceapp.fragment.ProductDetailsBasicFragment;

/**
 * This interface is the listener for the ProductDetailsFragment.
 */
public interface ProductDetailsFragmentListener {
    void onImageChanged(String url, int position);

    void onAuctionEnded(ProductDetailsBasicFragment productDetailsFragment);

    void onSavingClicked(View textView);

    void onRetailPriceClicked(View textView);

    void onReadReviewClicked(View textView);

    void onZoomClicked(View textView, ProductDetailsBasicFragment.ZoomType zoomType);

    void onVideoClicked(String videoUrl);

    /**
     * Carries the bid amount as a String plus two flags: whether it is a max bid and whether the
     * auction refresh succeeded.
     */
    void onSetHighestBid(ProductDetailsBasicFragment productDetailsFragment, String bidAmount, boolean isMaxBid, boolean isAuctionRefreshSuccess);

    void onQAExpanded();

    void onQACollapsed();

}
