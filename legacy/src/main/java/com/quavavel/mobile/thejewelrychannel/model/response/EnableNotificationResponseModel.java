/*
 * The counterpart of DisableNotificationResponseModel: it holds one uimodel
 * NotificationStatusModel under enableNotification, with no CommonResponseModel superclass and so
 * no shared fields.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.thejewelrychannel.model.uimodel.NotificationStatusModel;

public class EnableNotificationResponseModel {
    private NotificationStatusModel enableNotification;

    public NotificationStatusModel getEnableNotification() {
        return enableNotification;
    }

    public void setEnableNotification(NotificationStatusModel enableNotification) {
        this.enableNotification = enableNotification;
    }
}
