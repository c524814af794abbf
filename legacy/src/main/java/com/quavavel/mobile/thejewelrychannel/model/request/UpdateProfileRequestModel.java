/*
 * Holds the editable profile fields: name, mobile, gender, a day/month/year date and four
 * contact-preference flags. Unlike the register body it has no email, PIN or device fields. Every
 * String stays null and every flag stays false until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;

/**
 * Body of the update-profile request.
 */
public class UpdateProfileRequestModel implements Serializable {
    /**
     * A free String; no fixed set of titles is enforced.
     */
    private String title;
    private String firstname;
    private String lastname;
    /**
     * Only a mobile number is carried here; the register body's phone and country have no field in
     * this class.
     */
    private String mobile;
    private String gender;
    /**
     * Three separate Strings with no check that together they form a real date.
     */
    private String day;
    private String month;
    private String year;
    /**
     * Four independent contact flags, email, mail, phone and SMS. Each is a primitive that reads
     * false unless set, so all four must be given to keep a user's current choices.
     */
    private boolean byEmail;
    private boolean byMail;
    private boolean byPhone;
    private boolean bySms;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isByEmail() {
        return byEmail;
    }

    public void setByEmail(boolean byEmail) {
        this.byEmail = byEmail;
    }

    public boolean isByMail() {
        return byMail;
    }

    public void setByMail(boolean byMail) {
        this.byMail = byMail;
    }

    public boolean isByPhone() {
        return byPhone;
    }

    public void setByPhone(boolean byPhone) {
        this.byPhone = byPhone;
    }

    public boolean isBySms() {
        return bySms;
    }

    public void setBySms(boolean bySms) {
        this.bySms = bySms;
    }
}
