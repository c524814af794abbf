/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: reads events from their JSON form
 * [{"type", "name", "timestamp" (ISO 8601), "attributes"}].
 */
package com.ibm.mce.sdk.events;

import com.ibm.mce.sdk.api.event.Event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EventJson {
    public static List<Event> fromJSONArray(JSONArray array) throws JSONException, ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        List<Event> events = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            events.add(new Event(json.getString("type"), json.getString("name"),
                    format.parse(json.getString("timestamp")), json.optJSONObject("attributes")));
        }
        return events;
    }
}
