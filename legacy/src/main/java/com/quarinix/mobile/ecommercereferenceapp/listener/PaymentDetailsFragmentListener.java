/*
 * Callbacks from a payment card form. Card type, number, name and CVV arrive as Strings, while
 * month and year clicks and add-new carry only the fragment and no value.
 */
package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.fragment.PaymentDetailsFragment;

/**
 * This interface is the listener for the PaymentDetailsFragment.
 */
public interface PaymentDetailsFragmentListener {
    /**
     * Card type is reported as a click, not as a text change.
     */
    void onCardTypeClicked(PaymentDetailsFragment paymentDetailsFragment, String cardType);

    void onCardNumberChanged(PaymentDetailsFragment paymentDetailsFragment, String cardNumber);

    void onCardMonthClicked(PaymentDetailsFragment paymentDetailsFragment);

    void onCardYearClicked(PaymentDetailsFragment paymentDetailsFragment);

    void onCardNameChanged(PaymentDetailsFragment paymentDetailsFragment, String cardName);

    void onCardCVVChanged(PaymentDetailsFragment paymentDetailsFragment, String cardCVV);

    void onAddNewClicked(PaymentDetailsFragment paymentDetailsFragment);
}
