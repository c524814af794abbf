/*
 * Holds a single email string, null until setEmail is called.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

public class ForgotPasswordFragmentModel {
    String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
