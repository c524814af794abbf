/*
 * Holds one feature line as a key string and a value string, both null until set, with no logic.
 */
package com.quarinix.mobile.ecommercereferenceapp.model;

import java.io.Serializable;

/**
 * One key/value line of a product's features.
 */
public class FeatureItem implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
