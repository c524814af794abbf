/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: reads attributes from their JSON form
 * [{"key", "value"}]; values are kept as text.
 */
package com.ibm.mce.sdk.attributes;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.StringAttribute;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class AttributeJson {
    public static List<Attribute> fromJSONArray(JSONArray array) throws JSONException, ParseException {
        List<Attribute> attributes = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            if (!json.has("key")) {
                throw new ParseException("attribute without a key", i);
            }
            attributes.add(new StringAttribute(json.getString("key"), json.optString("value", null)));
        }
        return attributes;
    }
}
