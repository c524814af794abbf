/*
 * Extends CommonResponseModel with three Gson-mapped strings: success, hasSetPassword and userId.
 * The class implements Serializable, so an instance can be passed through Java serialization.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.io.Serializable;

public class SetPasswordResponseModel extends CommonResponseModel implements Serializable {
    /**
     * success and hasSetPassword are Strings, not booleans, so callers must compare text. When a
     * key is missing from the JSON, Gson leaves the matching field null.
     */
    @Expose
    @SerializedName("success")
    private String success;
    @Expose
    @SerializedName("hasSetPassword")
    private String hasSetPassword;
    @Expose
    @SerializedName("userId")
    private String userId;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getHasSetPassword() {
        return hasSetPassword;
    }

    public void setHasSetPassword(String hasSetPassword) {
        this.hasSetPassword = hasSetPassword;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
