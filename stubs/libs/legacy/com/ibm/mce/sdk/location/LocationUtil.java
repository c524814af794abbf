/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: reads a device location from its JSON form
 * {"provider", "latitude", "longitude", "time"}.
 */
package com.ibm.mce.sdk.location;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationUtil {
    public static Location locationFromJSON(JSONObject json) throws JSONException {
        Location location = new Location(json.optString("provider", "mce"));
        location.setLatitude(json.getDouble("latitude"));
        location.setLongitude(json.getDouble("longitude"));
        location.setTime(json.optLong("time"));
        return location;
    }
}
