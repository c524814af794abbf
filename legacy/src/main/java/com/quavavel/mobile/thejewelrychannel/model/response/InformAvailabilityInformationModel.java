/*
 * Carries the result of a request to be told when a product becomes available, as a success flag
 * and a message.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The tell-me-when-available result.
 */
public class InformAvailabilityInformationModel implements Serializable {
    /**
     * A primitive, so false until set.
     */
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
