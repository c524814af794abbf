/*
 * Holds the merge-account form's email, social value and PIN as three strings with plain
 * accessors, all null until a setter runs.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * The merge-account form.
 */
public class MergeAccountFragmentModel implements Serializable {
    private String email;
    private String social;
    private String pin;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSocial() {
        return social;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
