/*
 * Holds an app version number and a forced-update flag as plain values, nested inside
 * AppUpdateResponseModel.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

public class ApkUpdateModel {
    /**
     * Both fields are primitives, so unset values read as 0 and false, not null.
     */
    private int currVer;
    private boolean mustUpdate;

    public int getCurrVer() {
        return currVer;
    }

    public void setCurrVer(int currVer) {
        this.currVer = currVer;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }
}
