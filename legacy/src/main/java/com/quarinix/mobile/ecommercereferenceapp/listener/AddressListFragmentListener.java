/*
 * Callbacks for the update, remove and set-as-default actions on an address list; each passes the
 * list fragment and the AddressModel the action applies to.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.AddressListFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;

/**
 * This interface is the listener for the AddressListFragment.
 */
public interface AddressListFragmentListener {
    void onUpdateAddressClicked(AddressListFragment addressListFragment, AddressModel addressModel);

    void onRemoveAddressClicked(AddressListFragment addressListFragment, AddressModel addressModel);

    void onSetAsDefaultAddressClicked(AddressListFragment addressListFragment, AddressModel addressModel);
}
