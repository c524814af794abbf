/*
 * Lists won auctions as BidHistoryProductModel entries, the same item type that
 * BidHistoryResponseModel uses for its bid history.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quarinix.mobile.ecommercereferenceapp.model.BidHistoryProductModel;
import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.util.List;

public class AuctionWonResponseModel extends CommonResponseModel {
    /**
     * Null until set, and the getter hands back this same list rather than a copy.
     */
    private List<BidHistoryProductModel> auctionWon;

    public List<BidHistoryProductModel> getAuctionWon() {
        return auctionWon;
    }

    public void setAuctionWon(List<BidHistoryProductModel> auctionWon) {
        this.auctionWon = auctionWon;
    }
}
