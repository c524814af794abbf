/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: a place the SDK watches (a geofence or an
 * iBeacon region), by id.
 */
package com.ibm.mce.sdk.location;

public class MceLocation {
    private final String id;

    public MceLocation(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
