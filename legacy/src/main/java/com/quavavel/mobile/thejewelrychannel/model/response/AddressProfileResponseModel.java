/*
 * Wraps a list of AddressModel entries on top of the shared CommonResponseModel fields.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;
import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;
import java.io.Serializable;
import java.util.List;

/**
 * Response of the address-book request.
 */
public class AddressProfileResponseModel extends CommonResponseModel implements Serializable {
    /**
     * The setter keeps the list reference it is given, not a copy, so later changes to that list
     * show through the getter; null when unset.
     */
    private List<AddressModel> addresses;

    public List<AddressModel> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressModel> addresses) {
        this.addresses = addresses;
    }
}
