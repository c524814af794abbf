/*
 * Holds one voucher as an id, a code, a list of discount strings and an applied flag, all with
 * plain accessors.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * A voucher of the cart.
 */
public class VoucherModel implements Serializable {
    private String id;
    private String code;
    /**
     * setDiscount stores the caller's list reference and getDiscount returns that same reference,
     * so changes made through either side are seen by both; the field is null until set.
     */
    private List<String> discount;
    private boolean applied;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getDiscount() {
        return discount;
    }

    public void setDiscount(List<String> discount) {
        this.discount = discount;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }
}
