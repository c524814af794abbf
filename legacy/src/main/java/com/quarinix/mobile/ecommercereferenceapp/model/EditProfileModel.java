/*
 * Holds three independent contact-preference flags for email, mail and SMS, each false until set;
 * nothing here stops all three being on, or all off, together.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * The contact choices of the edit-profile form.
 */
public class EditProfileModel implements Serializable {
    private boolean byEmail;
    private boolean byMail;
    private boolean bySMS;

    public boolean isByEmail() {
        return byEmail;
    }

    public void setByEmail(boolean byEmail) {
        this.byEmail = byEmail;
    }

    public boolean isByMail() {
        return byMail;
    }

    public void setByMail(boolean byMail) {
        this.byMail = byMail;
    }

    public boolean isBySMS() {
        return bySMS;
    }

    public void setBySMS(boolean bySMS) {
        this.bySMS = bySMS;
    }
}
