/*
 * A request body pairing a new password with a token.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

public class SetPasswordRequestModel {
    /**
     * The fields are capitalized, so the setters can assign them without "this", since the
     * parameter names differ only in case.
     */
    private String Password;
    private String Token;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
