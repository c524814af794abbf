/*
 * A request body holding a single voucher code, accessed through getVouchercode and
 * setVouchercode.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

public class EditVoucherRequestModel {
    private String vouchercode;

    public String getVouchercode() {
        return vouchercode;
    }

    public void setVouchercode(String vouchercode) {
        this.vouchercode = vouchercode;
    }
}
