package com.codewith.kotlinretrofit.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter for Int fields that the server may send as a number, a numeric string ("12",
 * "12.0") or an empty string. Anything that is not a number reads as 0.
 */
class IntegerDefaultAdapter : JsonSerializer<Int>, JsonDeserializer<Int> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int {
        if (json == null || json.isJsonNull || !json.isJsonPrimitive) return 0
        val primitive = json.asJsonPrimitive
        if (primitive.isNumber) return primitive.asNumber.toInt()
        val text = primitive.asString.trim()
        return text.toIntOrNull() ?: text.toDoubleOrNull()?.toInt() ?: 0
    }

    override fun serialize(src: Int?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src ?: 0)
}
