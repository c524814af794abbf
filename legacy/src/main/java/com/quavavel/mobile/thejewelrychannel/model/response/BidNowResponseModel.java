/*
 * Holds a BidNowInformationModel in the field bidNowAuctions. The setter names its parameter after
 * the type rather than the field, but both accessors use the same field.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

public class BidNowResponseModel extends CommonResponseModel {
    private BidNowInformationModel bidNowAuctions;

    public BidNowInformationModel getBidNowAuctions() {
        return bidNowAuctions;
    }

    public void setBidNowAuctions(BidNowInformationModel bidNowInformationModel) {
        this.bidNowAuctions = bidNowInformationModel;
    }
}
