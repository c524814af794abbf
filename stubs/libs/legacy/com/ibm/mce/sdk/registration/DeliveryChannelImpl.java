/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: the JSON reading of a list of strings that
 * its delivery channel uses.
 */
package com.ibm.mce.sdk.registration;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class DeliveryChannelImpl {
    public static class StringJson {
        public static List<String> fromJSONArray(JSONArray array) throws JSONException {
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                strings.add(array.getString(i));
            }
            return strings;
        }
    }
}
