/*
 * Holds the connect-account form's email, first and last name and user name as plain strings with
 * a getter and setter each and no validation, all null until set.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * The connect-your-account form.
 */
public class ConnectYourAccountFragmentModel implements Serializable {
    private String email;
    private String firstName;
    private String lastName;
    /**
     * userName is separate from email; neither setter derives one from the other.
     */
    private String userName;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
