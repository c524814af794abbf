/*
 * Describes a notification type by its type and description strings together with a list of
 * NotificationStatusModel entries.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Not a response class, since it extends nothing. Its list holds the NotificationStatusModel of
 * this package, because it does not import the uimodel one that the enable and disable responses
 * use.
 */
public class NotificationTypeModel {

    private String type;
    private String description;

    /**
     * Only this field has Gson annotations, binding it to the JSON key "notification", and a Gson
     * instance that includes only exposed fields would skip type and description.
     */
    @SerializedName("notification")
    @Expose
    private List<NotificationStatusModel> notificationStatusList;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<NotificationStatusModel> getNotificationStatusList() {
        return notificationStatusList;
    }

    public void setNotificationStatusList(List<NotificationStatusModel> notificationStatusList) {
        this.notificationStatusList = notificationStatusList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
