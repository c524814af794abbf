/*
 * Stand-in for Evergage's promote.Product (see com.evergage.android.Evergage): an Item of type "p".
 */
package com.evergage.android.promote;

import org.json.JSONException;
import org.json.JSONObject;

public class Product extends Item {
    public Product(String id) {
        super(newJson(id));
    }

    private static JSONObject newJson(String id) {
        try {
            return new JSONObject().put("_id", id).put("type", "p");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
