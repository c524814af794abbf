/*
 * Carries the current PIN and the new PIN as Strings, stored exactly as set, with no check that
 * they differ or follow any format.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;

/**
 * Body of the change-PIN request.
 */
public class ChangePasswordRequestModel implements Serializable {
    private String currentPin;
    private String newPin;

    public String getCurrentPin() {
        return currentPin;
    }

    public void setCurrentPin(String currentPin) {
        this.currentPin = currentPin;
    }

    public String getNewPin() {
        return newPin;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }
}
