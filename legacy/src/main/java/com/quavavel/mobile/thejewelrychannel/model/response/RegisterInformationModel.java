/*
 * Carries the account data returned after registration as three strings behind plain accessors.
 * Nothing is checked or derived: each field stays null until its setter runs, and the token is
 * kept exactly as given.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The new account: its token and names.
 */
public class RegisterInformationModel implements Serializable {
    private String authToken;
    private String email;
    private String firstName;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
