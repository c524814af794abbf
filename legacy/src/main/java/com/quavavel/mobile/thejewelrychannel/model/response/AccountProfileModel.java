/*
 * Holds an account's personal details and contact numbers as plain mutable fields with getter and
 * setter pairs, plus a nested ReceivingOffersBy for the offer-channel choices. Nothing is
 * validated or derived, and each setter stores its argument as given, null included.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * The profile of the signed-in account.
 */
public class AccountProfileModel implements Serializable {
    private String title;
    private String firstName;
    private String lastName;
    private String gender;
    /**
     * The birth date is kept as three separate strings for day, month and year rather than as one
     * date; nothing here joins them or checks that they form a real date, so callers must combine
     * and validate them.
     */
    private String birthDate;
    private String birthMonth;
    private String birthYear;
    /**
     * The two phone fields are stored independently; neither setter copies to or clears the other.
     */
    private String homeTelephone;
    private String phoneNumber;
    /**
     * Null until set, so callers reading the offer flags must check it before calling its getters.
     */
    private ReceivingOffersBy receivingOffersBy;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getHomeTelephone() {
        return homeTelephone;
    }

    public void setHomeTelephone(String homeTelephone) {
        this.homeTelephone = homeTelephone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public ReceivingOffersBy getReceivingOffersBy() {
        return receivingOffersBy;
    }

    public void setReceivingOffersBy(ReceivingOffersBy receivingOffersBy) {
        this.receivingOffersBy = receivingOffersBy;
    }
}
