/*
 * Holds a saved card's name, type, number and default flag as a mutable bean with no logic.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * A saved payment card.
 */
public class CardInfoModel implements Serializable {
    private String name;
    private String cardType;
    /**
     * cardNumber is kept as whatever string the caller sets; nothing here masks or shortens it.
     */
    private String cardNumber;
    private boolean isDefault;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
