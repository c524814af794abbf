/*
 * Carries one PreferencesModel over the CommonResponseModel fields, and getPreferences returns
 * null until setPreferences runs.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import com.quavavel.mobile.vglomnichannel.model.CommonResponseModel;

/**
 * My preferences response
 */
public class MyPreferencesResponseModel extends CommonResponseModel {
    private PreferencesModel preferences;

    public PreferencesModel getPreferences() {
        return preferences;
    }

    public void setPreferences(PreferencesModel preferences) {
        this.preferences = preferences;
    }
}
