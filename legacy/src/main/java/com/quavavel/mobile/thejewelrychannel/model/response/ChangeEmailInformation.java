/*
 * Carries only the success flag of an email change; as a primitive it reads false until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The change-email result.
 */
public class ChangeEmailInformation implements Serializable {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
