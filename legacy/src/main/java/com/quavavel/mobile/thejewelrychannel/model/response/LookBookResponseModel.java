/*
 * Holds a list of LookBookModel entries read from the JSON key "lookbook".
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

import java.util.List;

/**
 * Look Book response
 */
public class LookBookResponseModel extends CommonResponseModel {
    /**
     * Starts explicitly null. The accessors use the LookBookModels name rather than the field
     * name, and the getter returns this same list.
     */
    @SerializedName("lookbook")
    @Expose
    private List<LookBookModel> lookbook = null;

    public List<LookBookModel> getLookBookModels() {
        return lookbook;
    }

    public void setLookBookModels(List<LookBookModel> lookBookModels) {
        this.lookbook = lookBookModels;
    }
}
