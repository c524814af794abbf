/*
 * Carries a single email string through a plain getter and setter, with nothing checked or changed
 * on the way.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;

/**
 * Body of the change-email request.
 */
public class UpdateEmailRequestModel implements Serializable {
    /**
     * Stays null until setEmail is called.
     */
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
