/*
 * Records a yes or no choice for each of four contact channels: email, mail, SMS and phone.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

public class PreferencesModel {
    /**
     * These are boxed Booleans, so each has three states: true, false, or null when never set.
     * Unboxing a null value into a boolean throws NullPointerException, so callers must check for
     * null first.
     */
    private Boolean byEmail;
    private Boolean byMail;
    private Boolean bySMS;
    private Boolean byPhone;

    public Boolean getByEmail() {
        return byEmail;
    }

    public void setByEmail(Boolean byEmail) {
        this.byEmail = byEmail;
    }

    public Boolean getByMail() {
        return byMail;
    }

    public void setByMail(Boolean byMail) {
        this.byMail = byMail;
    }

    public Boolean getBySMS() {
        return bySMS;
    }

    public void setBySMS(Boolean bySMS) {
        this.bySMS = bySMS;
    }

    public Boolean getByPhone() {
        return byPhone;
    }

    public void setByPhone(Boolean byPhone) {
        this.byPhone = byPhone;
    }
}
