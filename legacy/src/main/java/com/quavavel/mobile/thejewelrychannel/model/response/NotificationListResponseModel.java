/*
 * Models a tree of notification settings by reusing this class at every level. Each node has an
 * id, a name, a type and an on/off flag, plus two child lists of the same class. Because it
 * extends CommonResponseModel, every node carries those shared response fields, not just the root.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;
import java.io.Serializable;
import java.util.List;

/**
 * The push-notification types, nested: groups, types and sub-types, each with its on/off state.
 */
public class NotificationListResponseModel extends CommonResponseModel implements Serializable {
    private String id;
    private String name;
    private String type;
    /**
     * A primitive, so false (off) until set.
     */
    private boolean enable;
    /**
     * Nothing here fixes which level uses which of the two child lists, and either may be null, so
     * a walk over the tree must null-check both before recursing.
     */
    private List<NotificationListResponseModel> notification;
    private List<NotificationListResponseModel> subNotification;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<NotificationListResponseModel> getNotification() {
        return notification;
    }

    public void setNotification(List<NotificationListResponseModel> notification) {
        this.notification = notification;
    }

    public List<NotificationListResponseModel> getSubNotification() {
        return subNotification;
    }

    public void setSubNotification(List<NotificationListResponseModel> subNotification) {
        this.subNotification = subNotification;
    }
}
