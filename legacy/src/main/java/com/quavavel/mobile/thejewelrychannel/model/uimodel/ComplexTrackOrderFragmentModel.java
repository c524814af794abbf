/*
 * Holds the two track-order form entries, a track number and a surname, as plain strings with
 * accessors; both start null and neither is checked.
 */
package com.quavavel.mobile.thejewelrychannel.model.uimodel;

import java.io.Serializable;

/**
 * The track-order form.
 */
public class ComplexTrackOrderFragmentModel implements Serializable {
    private String trackNumber;
    private String surname;

    public String getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(String trackNumber) {
        this.trackNumber = trackNumber;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
