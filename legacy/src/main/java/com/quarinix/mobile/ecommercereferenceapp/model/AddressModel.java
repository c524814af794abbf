/*
 * Holds one postal address as a plain mutable bean: a private field per form value, each read and
 * written only through its own getter and setter, with no validation, defaults or derived values.
 * Every string field starts as null and the default flag as false until a setter runs. Being
 * Serializable, an instance can be handed whole between components, and with no declared serial
 * version its serialized form is computed from the class shape, so adding, removing or renaming a
 * field changes which stored copies can be read back.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * An address of the address book and the address forms.
 */
public class AddressModel implements Serializable {
    private String addressId;
    /**
     * titleId and titleUser are kept side by side and set independently; neither setter touches
     * the other, so callers keep the pair in step.
     */
    private String titleId;
    private String titleUser;
    private String firstName;
    private String lastName;
    /**
     * Four street lines are separate fields rather than a list, so an address with fewer lines
     * simply leaves the remaining ones null.
     */
    private String street;
    private String street2;
    private String street3;
    private String street4;
    private String city;
    private String zipCode;
    /**
     * state and stateId, like country and countryId, are independent pairs; changing one field
     * leaves its partner unchanged.
     */
    private String state;
    private String stateId;
    private String country;
    private String countryId;
    private String phone;
    /**
     * Because the field is named isDefault, the accessors are isDefault() and setDefault(), which
     * bean tools read as a property called default.
     */
    private boolean isDefault;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getTitleUser() {
        return titleUser;
    }

    public void setTitleUser(String titleUser) {
        this.titleUser = titleUser;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getStreet3() {
        return street3;
    }

    public void setStreet3(String street3) {
        this.street3 = street3;
    }

    public String getStreet4() {
        return street4;
    }

    public void setStreet4(String street4) {
        this.street4 = street4;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
