/*
 * Has the same shape as the removal result: a success flag plus the resulting address list, with
 * plain accessors.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;
import java.io.Serializable;
import java.util.List;

/**
 * The edit-address result with the addresses.
 */
public class EditAddressModel implements Serializable {
    /**
     * A primitive flag, false until set; the list beside it is null until set and is stored by
     * reference.
     */
    private boolean status;
    private List<AddressModel> addresses;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<AddressModel> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressModel> addresses) {
        this.addresses = addresses;
    }
}
