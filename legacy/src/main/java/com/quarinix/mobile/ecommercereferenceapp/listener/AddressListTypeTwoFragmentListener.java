/*
 * Callbacks for a second address-list fragment, with the same update and remove actions as
 * AddressListFragmentListener plus a create action.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.AddressListTypeTwoFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;

/**
 * This interface is the listener for the AddressListTypeTwoFragment.
 */
public interface AddressListTypeTwoFragmentListener {
    void onUpdateAddressClicked(AddressListTypeTwoFragment addressListTypeTwoFragment, AddressModel addressModel);

    void onRemoveAddressClicked(AddressListTypeTwoFragment addressListTypeTwoFragment, AddressModel addressModel);

    /**
     * Unlike the update and remove callbacks, this one passes only the address id string, not the
     * whole AddressModel.
     */
    void onSetAsDefaultAddressClicked(AddressListTypeTwoFragment addressListTypeTwoFragment, String addressId);

    void onCreateNewAddressClicked(AddressListTypeTwoFragment addressListTypeTwoFragment);
}
