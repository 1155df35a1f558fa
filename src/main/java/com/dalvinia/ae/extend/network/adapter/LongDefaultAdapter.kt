/*
 * Deserializes a JSON element into a Long and returns 0L for a null, an empty string, the text
 * "null" or an unparseable value. Serializing wraps the value in a JsonPrimitive.
 */
package com.dalvinia.ae.extend.network.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

class LongDefaultAdapter : JsonSerializer<Long?>, JsonDeserializer<Long?> {
    override fun serialize(
        src: Long?,
        typeOfSrc: java.lang.reflect.Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src!!)
    }

    override fun deserialize(
        json: com.google.gson.JsonElement,
        typeOfT: java.lang.reflect.Type?,
        context: JsonDeserializationContext?
    ): Long? {
        try {
            // asString runs first, so a JSON null or an object throws here and the catch returns
            // 0L.
            if (json.asString == ""||json.asString == "null"||json.isJsonNull) {
                return 0L
            }
            val asString = json.asString
            // An integral string such as "42" returns here. The JSON number 1.9 fails here, and
            // asLong then truncates it to 1, while the string "1.9" gives 0L.
            val longOrNull = asString.toLongOrNull()
            if (longOrNull != null)return longOrNull
        } catch (e: Exception) {
            return 0L
        }
        return try {
            json.asLong
        } catch (e:NumberFormatException){
            0L
        }

    }
}
