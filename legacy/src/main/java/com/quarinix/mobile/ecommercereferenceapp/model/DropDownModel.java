package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * One entry of a drop-down: the text shown and the value sent.
 */
public class DropDownModel implements Serializable {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
