/*
 * One filter group with a category label, a flag for whether its params allow a single choice, and
 * the list of ParamsModel options.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.util.List;

public class FilterModel {

    /**
     * These fields are public, so callers may read or write them directly as well as through the
     * accessors.
     */
    public String category;
    public boolean singleChoice;
    public List<ParamsModel> params;

    public String getCategory() {
        return category;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public boolean isSingleChoice() {
        return singleChoice;
    }
    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public List<ParamsModel> getParams() {
        return params;
    }
    public void setParams(List<ParamsModel> params) {
        this.params = params;
    }
}
