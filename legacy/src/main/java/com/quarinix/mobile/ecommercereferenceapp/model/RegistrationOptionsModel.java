/*
 * Serializable state of one registration check box: its tag, label, icon resource, checked and
 * mandatory flags, and its inline error message. Nothing here ties the flags to each other or to
 * the message.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * One check box of the registration form (subscription, terms...).
 */
public class RegistrationOptionsModel implements Serializable {
    private String tag;
    /**
     * CharSequence rather than String, so styled text can be kept. Serializing this model needs
     * the stored object itself to be serializable.
     */
    private CharSequence label;
    /**
     * An int resource id for the icon. It stays 0 until setDrawable is called.
     */
    private int drawable;
    private boolean checked;
    private boolean mandatory;
    private String inlineErrorMessage;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CharSequence getLabel() {
        return label;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public String getInlineErrorMessage() {
        return inlineErrorMessage;
    }

    public void setInlineErrorMessage(String inlineErrorMessage) {
        this.inlineErrorMessage = inlineErrorMessage;
    }
}
