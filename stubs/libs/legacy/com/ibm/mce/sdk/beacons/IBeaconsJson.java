/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: reads an iBeacon region from its JSON form
 * {"id", "uuid", "major", "minor"}.
 */
package com.ibm.mce.sdk.beacons;

import com.ibm.mce.sdk.location.MceLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class IBeaconsJson {
    public static MceLocation iBeaconFromJSON(JSONObject json) throws JSONException {
        return new IBeacon(json.getString("id"), json.getString("uuid"), json.optInt("major"), json.optInt("minor"));
    }

    public static class IBeacon extends MceLocation {
        private final String uuid;
        private final int major;
        private final int minor;

        public IBeacon(String id, String uuid, int major, int minor) {
            super(id);
            this.uuid = uuid;
            this.major = major;
            this.minor = minor;
        }

        public String getUuid() {
            return uuid;
        }

        public int getMajor() {
            return major;
        }

        public int getMinor() {
            return minor;
        }
    }
}
