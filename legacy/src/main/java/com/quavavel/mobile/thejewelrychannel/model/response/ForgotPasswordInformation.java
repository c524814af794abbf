/*
 * Carries one success flag for a forgot-PIN request.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The forgot-PIN result.
 */
public class ForgotPasswordInformation implements Serializable {
    /**
     * A boxed Boolean, so it is null until set, and unboxing it in an if test or a boolean
     * assignment then throws.
     */
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
