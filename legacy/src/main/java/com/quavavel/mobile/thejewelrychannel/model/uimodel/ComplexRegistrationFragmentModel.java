/*
 * Keeps everything entered on the registration form, from names and contact details to the birth
 * date, where the user heard of the service and the consent flags, plus a list of
 * RegistrationOptionsModel entries. Every member is a plain field with a getter and setter;
 * nothing is validated, compared or derived here. Strings start null, both booleans start false,
 * and values are stored exactly as given, so checks such as matching confirmation fields belong to
 * whoever reads the model.
 */
package com.quavavel.mobile.thejewelrychannel.model.uimodel;

import com.quarinix.mobile.ecommercereferenceapp.model.RegistrationOptionsModel;
import java.io.Serializable;
import java.util.List;

/**
 * The registration form.
 */
public class ComplexRegistrationFragmentModel implements Serializable {
    private String title;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * email and confirmEmail are two independent fields; nothing here compares them, so differing
     * values are both kept as entered.
     */
    private String confirmEmail;
    /**
     * password and confirmedPassword are plain non-transient strings, so Java serialization of
     * this object writes both values along with the rest.
     */
    private String password;
    private String confirmedPassword;
    private String homeTelephone;
    private String mobileTelephone;
    private String location;
    private String gender;
    /**
     * Day, month and year are separate strings never checked together, so an impossible
     * combination is stored as readily as a real date.
     */
    private String birthDay;
    private String birthMonth;
    private String birthYear;
    /**
     * heardFrom and heardFromCustom are independent: setting one does not clear or fill the other.
     */
    private String heardFrom;
    private String heardFromCustom;
    private String tvChannel;
    /**
     * Both flags default to false, so a fresh model reads as not subscribed and terms not accepted
     * until the setters run.
     */
    private boolean subscription;
    private boolean termsAndConditions;
    /**
     * The setter keeps the caller's list reference and the getter returns it, so both sides share
     * one list; it is null until set, and serializing this object needs the list and its elements
     * to be serializable.
     */
    private List<RegistrationOptionsModel> registrationOptionsModelList;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getConfirmEmail() {
        return confirmEmail;
    }

    public void setConfirmEmail(String confirmEmail) {
        this.confirmEmail = confirmEmail;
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

    public String getHomeTelephone() {
        return homeTelephone;
    }

    public void setHomeTelephone(String homeTelephone) {
        this.homeTelephone = homeTelephone;
    }

    public String getMobileTelephone() {
        return mobileTelephone;
    }

    public void setMobileTelephone(String mobileTelephone) {
        this.mobileTelephone = mobileTelephone;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public String getHeardFrom() {
        return heardFrom;
    }

    public void setHeardFrom(String heardFrom) {
        this.heardFrom = heardFrom;
    }

    public String getHeardFromCustom() {
        return heardFromCustom;
    }

    public void setHeardFromCustom(String heardFromCustom) {
        this.heardFromCustom = heardFromCustom;
    }

    public String getTvChannel() {
        return tvChannel;
    }

    public void setTvChannel(String tvChannel) {
        this.tvChannel = tvChannel;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public List<RegistrationOptionsModel> getRegistrationOptionsModelList() {
        return registrationOptionsModelList;
    }

    public void setRegistrationOptionsModelList(List<RegistrationOptionsModel> registrationOptionsModelList) {
        this.registrationOptionsModelList = registrationOptionsModelList;
    }
}
