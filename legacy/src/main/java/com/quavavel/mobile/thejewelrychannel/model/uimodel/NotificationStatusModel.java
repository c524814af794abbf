package com.quavavel.mobile.thejewelrychannel.model.uimodel;

import java.io.Serializable;

/**
 * The result of enabling or disabling a notification type.
 */
public class NotificationStatusModel implements Serializable {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
