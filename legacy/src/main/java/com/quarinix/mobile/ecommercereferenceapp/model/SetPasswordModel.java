/*
 * Carries a password and its confirmation as two independent strings; nothing here compares them.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

public class SetPasswordModel  {
    /**
     * Package-private and capitalised, so the setter assigns it without this. because the
     * parameter name differs in case.
     */
    String Password;
    private String confirmedPassword;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getConfirmedPassword() {
        return confirmedPassword;
    }

    public void setConfirmedPassword(String confirmedPassword) {
        this.confirmedPassword = confirmedPassword;
    }
}
