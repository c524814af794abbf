package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The on/off state of one notification of a notification type.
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
