/*
 * Stand-in for Evergage's promote.Item (see com.evergage.android.Evergage): a catalogue item as JSON
 * ("_id", "type", "price", "currency" ...).
 */
package com.evergage.android.promote;

import org.json.JSONException;
import org.json.JSONObject;

public class Item {
    protected final JSONObject json;

    protected Item(JSONObject json) {
        this.json = json;
    }

    /** The item in the JSON text, or null when the text is not a JSON object with an "_id". */
    public static Item fromJSONString(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            return json.optString("_id").isEmpty() ? null : new Item(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getId() {
        return json.optString("_id");
    }

    public JSONObject toJSONObject() {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
