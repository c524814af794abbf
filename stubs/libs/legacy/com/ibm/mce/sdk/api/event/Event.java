/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: an event the SDK sends (type, name, time
 * and attributes as JSON).
 */
package com.ibm.mce.sdk.api.event;

import org.json.JSONObject;

import java.util.Date;

public class Event {
    private final String type;
    private final String name;
    private final Date timestamp;
    private final JSONObject attributes;

    public Event(String type, String name, Date timestamp, JSONObject attributes) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.attributes = attributes;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public JSONObject getAttributes() {
        return attributes;
    }
}
