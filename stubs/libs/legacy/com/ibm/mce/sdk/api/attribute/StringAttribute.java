/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: an attribute with a text value.
 */
package com.ibm.mce.sdk.api.attribute;

public class StringAttribute extends Attribute {
    private final String value;

    public StringAttribute(String key, String value) {
        super(key);
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
