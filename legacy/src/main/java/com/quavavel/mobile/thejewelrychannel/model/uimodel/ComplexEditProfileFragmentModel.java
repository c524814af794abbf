/*
 * Keeps the values of the edit-profile form as plain strings plus one ReceivingOffersBy object,
 * read and written through accessors with no logic. Each field starts null and is stored exactly
 * as given, with no trimming or format checks, so any validation of names, phone numbers or the
 * birth date must happen where the form is read.
 */
package com.quavavel.mobile.thejewelrychannel.model.uimodel;

import com.quavavel.mobile.thejewelrychannel.model.response.ReceivingOffersBy;
import java.io.Serializable;

/**
 * The edit-profile form.
 */
public class ComplexEditProfileFragmentModel implements Serializable {
    /**
     * personalName is a separate field from firstName and lastName; nothing here keeps it in step
     * with them.
     */
    private String personalName;
    private String firstName;
    private String lastName;
    private String mobileTelephone;
    private String homeTelephone;
    private String gender;
    /**
     * The birth date is split across three strings that are never checked together, so a day of
     * "31" with a month of "02" is stored as readily as a real date.
     */
    private String birthDay;
    private String birthMonth;
    private String birthYear;
    private ReceivingOffersBy receivingOffersBy;

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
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

    public String getMobileTelephone() {
        return mobileTelephone;
    }

    public void setMobileTelephone(String mobileTelephone) {
        this.mobileTelephone = mobileTelephone;
    }

    public String getHomeTelephone() {
        return homeTelephone;
    }

    public void setHomeTelephone(String homeTelephone) {
        this.homeTelephone = homeTelephone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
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

    public ReceivingOffersBy getReceivingOffersBy() {
        return receivingOffersBy;
    }

    public void setReceivingOffersBy(ReceivingOffersBy receivingOffersBy) {
        this.receivingOffersBy = receivingOffersBy;
    }
}
