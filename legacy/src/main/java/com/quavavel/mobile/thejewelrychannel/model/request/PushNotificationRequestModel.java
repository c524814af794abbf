/*
 * Carries a user id and the list of notification ids that one enable or disable request applies
 * to.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the enable/disable push-notification requests.
 */
public class PushNotificationRequestModel implements Serializable {
    private String userId;
    /**
     * A list, so one request can cover several notifications; the setter stores the caller's list
     * reference, not a copy, so later changes to that list show here.
     */
    private List<String> notificationId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(List<String> notificationId) {
        this.notificationId = notificationId;
    }
}
