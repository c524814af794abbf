/*
 * Wraps one NotificationStatusModel from the uimodel package under disableNotification. Unlike
 * most classes here, it does not extend CommonResponseModel, so it carries no shared fields.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.thejewelrychannel.model.uimodel.NotificationStatusModel;

public class DisableNotificationResponseModel {

    private NotificationStatusModel disableNotification;

    public NotificationStatusModel getDisableNotification() {
        return disableNotification;
    }

    public void setDisableNotification(NotificationStatusModel disableNotification) {
        this.disableNotification = disableNotification;
    }
}
