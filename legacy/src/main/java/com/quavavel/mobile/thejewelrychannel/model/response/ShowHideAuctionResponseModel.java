/*
 * Adds one boolean status to whatever CommonResponseModel carries; status defaults to false, so a
 * response whose status is never set reads as false.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;
import java.io.Serializable;

/**
 * Response of the hide/show watch-list item request.
 */
public class ShowHideAuctionResponseModel extends CommonResponseModel implements Serializable {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
