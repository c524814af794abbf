package com.quarinix.mobile.ecommercereferenceapp.util;

import com.google.gson.Gson;

/**
 * This class used to expose an APIs that help in parsing POJO class into string and opposite
 */
public final class POJOSerializer {

    /**
     * This method used to serialize pojo into string
     *
     * @param POJO required to serialize into string
     * @return string json
     */
    public static String serialize(Object POJO) {
        // Serialized with a default Gson instance, so null fields are left out of the JSON.
        return new Gson().toJson(POJO);
    }

    /**
     * This method used to deserialize string json into POJO based on it's class type
     *
     * @param strJson string json need to serialize into POJO
     * @param type POJO it's class type
     * @return POJO
     */
    public static Object deserialize(String strJson, Class type) {
        // The caller casts the result to type. Malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(strJson, type);
    }
}
