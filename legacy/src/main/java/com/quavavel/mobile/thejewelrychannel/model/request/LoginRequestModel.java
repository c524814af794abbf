/*
 * Carries the login credentials together with the app key, channel id and device id, all as plain
 * Strings. They are null until set, and nothing is checked.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;

/**
 * Body of the login request.
 */
public class LoginRequestModel implements Serializable {
    private String email;
    /**
     * Held as plain text in this object and in any Java serialization of it.
     */
    private String password;
    /**
     * appKey, channelId and deviceId travel with the credentials; this class only stores them.
     */
    private String appKey;
    private String channelId;
    private String deviceId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
