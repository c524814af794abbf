/*
 * Holds one address as up to four free-text lines and a town, each a plain string with a getter
 * and setter and no validation.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * One address found for a postcode.
 */
public class AddressListModel implements Serializable {
    /**
     * The four numbered lines are independent and any may be null or empty; nothing here fills
     * gaps or reorders them, so a display built from them must skip blanks itself.
     */
    private String address1;
    private String address2;
    private String address3;
    private String address4;
    private String town;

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
}
