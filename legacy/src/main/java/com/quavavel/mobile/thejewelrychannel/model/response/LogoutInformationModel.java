/*
 * Carries only the success flag of a logout; as a primitive it reads false until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The logout result.
 */
public class LogoutInformationModel implements Serializable {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
