/*
 * Declares the eight callbacks RisingAuctionsBasicFragment raises, one for each button it wires in
 * bindEvents. Each receives the fragment whose button was tapped.
 */
package com.quavavel.mobile.vglomnichannel.listener;

import com.quavavel.mobile.vglomnichannel.fragment.RisingAuctionsBasicFragment;

public interface RisingAuctionBasicFragmentListener {
    void onShopAllOnlineButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment);

    void onFeaturedAuctionButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment);

    void onPremiumAuctionButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment);

    void onPayNowButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment);

    void onPersonalFavoriteButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment);

    /**
     * The fragment's auto-pay button calls oAutoPayButtonClicked under this exact name, so a
     * rename must change both places.
     */
    void oAutoPayButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment);

    void onBidHistoryButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment);

    void onWatchListButtonClicked(RisingAuctionsBasicFragment risingAuctionsBasicFragment);
}
