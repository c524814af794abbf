/*
 * Serializable bean carrying the registration form's entered values and its check-box options.
 * Getters return exactly what the setters stored. Nothing here validates or trims the values, or
 * compares password with confirmedPassword.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The registration form.
 */
public class RegistrationFragmentModel implements Serializable {
    private String firstName;
    private String lastName;
    private String email;
    private String password;
    /**
     * Kept separately from password. Any check that the two match must be done by the code that
     * fills or reads this model.
     */
    private String confirmedPassword;
    /**
     * Holds the caller's list reference itself, so later changes to that list show through
     * getRegistrationOptionsModelList.
     */
    private List<RegistrationOptionsModel> registrationOptionsModelList;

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

    public String getConfirmedPassword() {
        return confirmedPassword;
    }

    public void setConfirmedPassword(String confirmedPassword) {
        this.confirmedPassword = confirmedPassword;
    }

    public List<RegistrationOptionsModel> getRegistrationOptionsModelList() {
        return registrationOptionsModelList;
    }

    public void setRegistrationOptionsModelList(List<RegistrationOptionsModel> registrationOptionsModelList) {
        this.registrationOptionsModelList = registrationOptionsModelList;
    }
}
