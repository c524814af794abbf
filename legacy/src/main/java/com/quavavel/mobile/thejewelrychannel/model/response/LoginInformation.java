/*
 * Holds the session details returned on sign-in: an auth token, user and cart identifiers, email,
 * names and a password field, each a string with a plain getter and setter.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The signed-in account: its token and names.
 */
public class LoginInformation implements Serializable {
    /**
     * Each field is null until set; setting one leaves the others unchanged, so nothing here keeps
     * the token, user id and cart id together.
     */
    private String authToken;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * The field is not transient, so it is written along with the others whenever an instance is
     * serialized through Serializable.
     */
    private String password;
    private String userId;
    private String cartId;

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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }
}
