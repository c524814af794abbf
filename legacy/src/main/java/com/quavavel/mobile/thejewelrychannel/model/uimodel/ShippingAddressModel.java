/*
 * Holds a delivery address as a name, two street lines and a country, all plain strings with
 * accessors and no validation.
 */
package com.quavavel.mobile.thejewelrychannel.model.uimodel;

import java.io.Serializable;

/**
 * The address an order goes to.
 */
public class ShippingAddressModel implements Serializable {
    private String name;
    private String street;
    /**
     * street2 is a separate optional line; nothing requires it, and it stays null unless
     * setStreet2 runs.
     */
    private String street2;
    private String country;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
