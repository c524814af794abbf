/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: an update or delete of attributes.
 */
package com.ibm.mce.sdk.api.attribute;

import java.util.List;

public interface AttributesOperation {
    enum Type {
        updateAttributes, deleteAttributes
    }

    List<String> getAttributeKeys();

    List<Attribute> getAttributes();

    Type getType();

    boolean isChannel();
}
