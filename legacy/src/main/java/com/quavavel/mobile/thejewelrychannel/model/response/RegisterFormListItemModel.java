/*
 * Holds one selectable entry as three independent strings, each set and read through plain
 * accessors with no validation; every field starts null until its setter runs, and nothing ties
 * text, value and code together.
 */
package com.quavavel.mobile.thejewelrychannel.model.response;

import java.io.Serializable;

/**
 * One entry of a register-form list (country, heard-from, TV channel).
 */
public class RegisterFormListItemModel implements Serializable {
    private String text;
    private String value;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
