/*
 * Captures the card-entry form as strings plus a default flag, one getter and setter each, with no
 * checks on format or length.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * The card typed into the payment details form.
 */
public class CardDetailModel implements Serializable {
    private String cardName;
    /**
     * Number, type, CVV, month and year are all strings, so leading zeros such as a month of "04"
     * survive as typed, and no digit or range check happens here.
     */
    private String cardNumber;
    private String cardType;
    private String cvv;
    private String expireMonth;
    private String expireYear;
    /**
     * Accessors are isDefault() and setDefault(), the same naming the address and saved-card
     * models use.
     */
    private boolean isDefault;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getExpireMonth() {
        return expireMonth;
    }

    public void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    public String getExpireYear() {
        return expireYear;
    }

    public void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
