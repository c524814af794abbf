/*
 * Holds four independent on/off flags, one for each offer channel (email, mail, phone, SMS), each
 * with a plain getter and setter.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The ways the account receives offers.
 */
public class ReceivingOffersBy implements Serializable {
    /**
     * All four are primitives, so each reads false until set, and a missing value cannot be told
     * apart from an explicit opt-out.
     */
    private boolean email;
    private boolean mail;
    private boolean phone;
    private boolean sms;

    public boolean isEmail() {
        return email;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public boolean isMail() {
        return mail;
    }

    public void setMail(boolean mail) {
        this.mail = mail;
    }

    public boolean isPhone() {
        return phone;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public boolean isSms() {
        return sms;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }
}
