/*
 * Wraps a list of CardDetailModel entries; the list is kept by reference and is null until
 * setCards runs.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.util.List;

public class PaymentDetailsFragmentModel {
    private List<CardDetailModel>  cards;

    public List<CardDetailModel> getCards() {
        return cards;
    }

    public void setCards(List<CardDetailModel> cards) {
        this.cards = cards;
    }
}
