package com.quarinix.mobile.ecommercereferenceapp.listener;

import com.quarinix.mobile.ecommercereferenceapp.model.CardInfoModel;

/**
 * This interface is the listener for the FastBuyPaymentMethod fragment.
 */
public interface FastBuyPaymentMethodListener {
    void onSetCardAsDefault(CardInfoModel cardInfoModel);

    /**
     * Takes no card argument, unlike onSetCardAsDefault.
     */
    void onRemoveCardClicked();
}
