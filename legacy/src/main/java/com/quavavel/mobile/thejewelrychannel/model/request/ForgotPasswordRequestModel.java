/*
 * Carries only the email address the PIN reset is asked for, unchecked and null until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;

/**
 * Body of the forgot-PIN request.
 */
public class ForgotPasswordRequestModel implements Serializable {
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
