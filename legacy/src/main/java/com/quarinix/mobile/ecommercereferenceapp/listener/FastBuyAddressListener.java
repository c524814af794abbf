package com.quarinix.mobile.ecommercereferenceapp.listener;

/**
 * This interface is the listener for the FastBuyAddress fragment.
 */
public interface FastBuyAddressListener {
    void onSuccessSetDefault();

    void onSuccessNext();

    /**
     * This is the only callback here that carries data, a single boolean flag.
     */
    void onEditAddressClicked(boolean defaultAddress);

    void onSuccessAddNewAddress();
}
