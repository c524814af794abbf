/*
 * Gathers the sign-up form as plain mutable properties: name, contact details, the PIN, gender and
 * a day/month/year date, how the user heard about the shop, and two consent flags. It also carries
 * the same app key, channel id and device id fields as the login body. Nothing is validated or
 * derived here. Each String stays null and each boolean stays false until set.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;

/**
 * Body of the register request.
 */
public class RegisterRequestModel implements Serializable {
    /**
     * A free String; no fixed set of titles is enforced here.
     */
    private String title;
    private String firstname;
    private String lastname;
    private String email;
    /**
     * Stored as plain text, both in memory and in any Java serialization of this object.
     */
    private String password;
    /**
     * phone and mobile are two independent fields; neither is filled from the other.
     */
    private String phone;
    private String mobile;
    private String country;
    /**
     * A free String, not an enum, so any value given is kept.
     */
    private String gender;
    /**
     * The date is split into three Strings, day, month and year, with no check that they form a
     * real date, for example that day 31 exists in the given month.
     */
    private String day;
    private String month;
    private String year;
    /**
     * heardfrom and heardfromcustom are stored side by side; this class does not tie the custom
     * text to any particular heardfrom value.
     */
    private String heardfrom;
    private String heardfromcustom;
    /**
     * A plain String; this class applies no list of allowed values.
     */
    private String tvchannel;
    /**
     * A primitive boolean, so it defaults to false and a true value has to be set on purpose.
     */
    private boolean removefromemaillist;
    /**
     * Also defaults to false; nothing here refuses a request while it is still false.
     */
    private boolean readtac;
    /**
     * appKey, channelId and deviceId match the fields of the login body and are only stored here.
     */
    private String appKey;
    private String channelId;
    private String deviceId;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getHeardfrom() {
        return heardfrom;
    }

    public void setHeardfrom(String heardfrom) {
        this.heardfrom = heardfrom;
    }

    public String getHeardfromcustom() {
        return heardfromcustom;
    }

    public void setHeardfromcustom(String heardfromcustom) {
        this.heardfromcustom = heardfromcustom;
    }

    public String getTvchannel() {
        return tvchannel;
    }

    public void setTvchannel(String tvchannel) {
        this.tvchannel = tvchannel;
    }

    public boolean isRemovefromemaillist() {
        return removefromemaillist;
    }

    public void setRemovefromemaillist(boolean removefromemaillist) {
        this.removefromemaillist = removefromemaillist;
    }

    public boolean isReadtac() {
        return readtac;
    }

    public void setReadtac(boolean readtac) {
        this.readtac = readtac;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
