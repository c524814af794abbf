/*
 * Callbacks through which an address form reports each field edit, the billing-same-as-shipping
 * checkbox, and its add and cancel actions to an implementing host. Every method receives the
 * reporting AddressFormFragment first, so one implementer can tell several forms apart; field
 * methods carry a single String value, while the add action carries a whole AddressModel.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.AddressFormFragment;
import com.quarinix.mobile.ecommercereferenceapp.model.AddressModel;

/**
 * This interface is the listener for the AddressFormFragment.
 */
public interface AddressFormFragmentListener {

    void onTitleDropdownChanged(AddressFormFragment addressFormFragment, String title);

    void onFirstNameChanged(AddressFormFragment addressFormFragment, String firstName);

    void onLastNameChanged(AddressFormFragment addressFormFragment, String lastName);

    void onCountryDropdownChanged(AddressFormFragment addressFormFragment, String country);

    void onStreetAddressChanged(AddressFormFragment addressFormFragment, String address);

    void onProvinceDropdownChanged(AddressFormFragment addressFormFragment, String province);

    void onCityAddressChanged(AddressFormFragment addressFormFragment, String city);

    void onZipCodeChanged(AddressFormFragment addressFormFragment, String zipcode);

    void onTelephoneChanged(AddressFormFragment addressFormFragment, String telephone);

    /**
     * The checkbox state is a primitive boolean, so it can never be null.
     */
    void onBillingSameShippingAddressCheckboxChanged(AddressFormFragment addressFormFragment, boolean same);

    void onAddNewAddressButtonClicked(AddressFormFragment addressFormFragment, AddressModel addressModel);

    void onCancelUpdateAddressButtonClicked(AddressFormFragment addressFormFragment);
}
