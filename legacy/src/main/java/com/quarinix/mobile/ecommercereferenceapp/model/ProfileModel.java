/*
 * Holds the profile page's values as six strings with a getter and setter each and no logic, all
 * null until set.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * The profile page's data.
 */
public class ProfileModel implements Serializable {
    private String name;
    private String phone;
    private String email;
    /**
     * shippingName is kept apart from name; setting one leaves the other unchanged.
     */
    private String shippingName;
    private String cableProvider;
    /**
     * receivingOffers is a string rather than a boolean, so any yes/no meaning of the text set
     * here is left to the caller.
     */
    private String receivingOffers;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getCableProvider() {
        return cableProvider;
    }

    public void setCableProvider(String cableProvider) {
        this.cableProvider = cableProvider;
    }

    public String getReceivingOffers() {
        return receivingOffers;
    }

    public void setReceivingOffers(String receivingOffers) {
        this.receivingOffers = receivingOffers;
    }
}
