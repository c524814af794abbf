/*
 * Holds the fields of one address for the add and edit requests as plain mutable properties with
 * no checks. Every String starts as null and defaultAddress starts as false until its setter runs.
 */
package com.quavavel.mobile.thejewelrychannel.model.request;

import java.io.Serializable;

/**
 * Body of the add/edit address requests.
 */
public class AddAddressRequestModel implements Serializable {
    /**
     * addressId and newAddressId are two independent fields; nothing in this class links or
     * compares them.
     */
    private String addressId;
    private String newAddressId;
    /**
     * A single String kept apart from the four numbered address fields; this class neither fills
     * it from them nor splits it into them.
     */
    private String addresses;
    /**
     * First of four free-form address fields, address1 to address4, each stored exactly as given.
     */
    private String address1;
    private String address2;
    private String address3;
    private String address4;
    /**
     * town and city are stored separately; neither is derived from the other here.
     */
    private String town;
    private String city;
    /**
     * Stored as a String, so leading zeros and letters in a post code survive.
     */
    private String postCode;
    private String country;
    /**
     * A primitive boolean, so an unset flag reads as false rather than null.
     */
    private boolean defaultAddress;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getNewAddressId() {
        return newAddressId;
    }

    public void setNewAddressId(String newAddressId) {
        this.newAddressId = newAddressId;
    }

    public String getAddresses() {
        return addresses;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
