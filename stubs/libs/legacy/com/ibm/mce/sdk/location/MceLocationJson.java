/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: reads a geofence from its JSON form
 * {"id", "latitude", "longitude", "radius"}.
 */
package com.ibm.mce.sdk.location;

import org.json.JSONException;
import org.json.JSONObject;

public class MceLocationJson {
    public static MceLocation locationFromJSON(JSONObject json) throws JSONException {
        return new Geofence(json.getString("id"), json.getDouble("latitude"), json.getDouble("longitude"),
                json.optInt("radius"));
    }

    public static class Geofence extends MceLocation {
        private final double latitude;
        private final double longitude;
        private final int radius;

        public Geofence(String id, double latitude, double longitude, int radius) {
            super(id);
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getRadius() {
            return radius;
        }
    }
}
