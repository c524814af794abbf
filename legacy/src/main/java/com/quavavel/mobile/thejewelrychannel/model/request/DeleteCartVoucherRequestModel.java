/*
 * Carries only the id of the voucher to remove from the cart; it stays null until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;

/**
 * Body of the remove-voucher request.
 */
public class DeleteCartVoucherRequestModel implements Serializable {
    private String voucherId;

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
