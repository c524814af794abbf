/*
 * Holds the daily-deals entries as an ArrayList of OffersItemModel with a getter and setter.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The daily-deals slot of the home page.
 */
public class HomeDailyDealsInformationModel implements Serializable {
    /**
     * Null until set; the setter stores the given list itself, so the caller and this object share
     * it.
     */
    private ArrayList<OffersItemModel> content;

    public ArrayList<OffersItemModel> getContent() {
        return content;
    }

    public void setContent(ArrayList<OffersItemModel> content) {
        this.content = content;
    }
}
