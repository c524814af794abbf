/*
 * Carries a login result made up of a LoginInformation object, a token string and two password
 * flags, each bound by @SerializedName to a JSON key equal to its field name. The class is
 * Serializable, so Java serialization of it also needs a non-null LoginInformation to be
 * Serializable.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.io.Serializable;

/**
 * Login response
 */
public class LoginResponseModel extends CommonResponseModel implements Serializable {
    @SerializedName("loginInformation")
    @Expose
    private LoginInformation loginInformation;
    /**
     * A Boolean wrapper rather than a boolean, so it is null when the key is absent, and unboxing
     * it directly in a condition would throw NullPointerException.
     */
    @SerializedName("hasSetPassword")
    @Expose
    private Boolean hasSetPassword;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * The same wrapper rule as hasSetPassword applies, so check for null before using it as a true
     * or false value.
     */
    @SerializedName("canSkipSetPassword")
    @Expose
    private Boolean canSkipSetPassword;

    public LoginInformation getLoginInformation() {
        return loginInformation;
    }

    public void setLoginInformation(LoginInformation loginInformation) {
        this.loginInformation = loginInformation;
    }

    public Boolean getHasSetPassword() {
        return hasSetPassword;
    }

    public void setHasSetPassword(Boolean hasSetPassword) {
        this.hasSetPassword = hasSetPassword;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean getCanSkipSetPassword() {
        return canSkipSetPassword;
    }

    public void setCanSkipSetPassword(Boolean canSkipSetPassword) {
        this.canSkipSetPassword = canSkipSetPassword;
    }
}
