/*
 * Rating display settings: a float rating value and two colour strings for selected and background
 * stars, each with a non-null default.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

public class RatingViewModel {

    /**
     * Defaults to 3; the setter stores any float without clamping or rounding.
     */
    private float ratingValue = 3;
    /**
     * The colour strings are kept as given; nothing here parses or validates them.
     */
    private String selectedStarsColor = "#90C9F1";
    private String backgroundStarsColor = "#FFFFFF";

    public float getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(float ratingValue) {
        this.ratingValue = ratingValue;
    }

    public String getSelectedStarsColor() {
        return selectedStarsColor;
    }

    public void setSelectedStarsColor(String selectedStarsColor) {
        this.selectedStarsColor = selectedStarsColor;
    }

    public String getBackgroundStarsColor() {
        return backgroundStarsColor;
    }

    public void setBackgroundStarsColor(String backgroundStarsColor) {
        this.backgroundStarsColor = backgroundStarsColor;
    }
}
