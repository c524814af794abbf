/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: a user or channel attribute.
 */
package com.ibm.mce.sdk.api.attribute;

public abstract class Attribute {
    private final String key;

    protected Attribute(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public abstract Object getValue();
}
