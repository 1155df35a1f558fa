/*
 * Deserializes a JSON element into an Int and returns 0 for a null, an empty string, the text
 * "null" or an unparseable value. Serializing wraps the value in a JsonPrimitive.
 */
package com.dalvinia.ae.extend.network.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

class IntegerDefaultAdapter : JsonSerializer<Int?>, JsonDeserializer<Int?> {
    override fun serialize(
        src: Int?,
        typeOfSrc: java.lang.reflect.Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src!!)
    }

    override fun deserialize(
        json: com.google.gson.JsonElement,
        typeOfT: java.lang.reflect.Type?,
        context: JsonDeserializationContext?
    ): Int? {
        try {
            // asString runs first, so a JSON null or an object throws here and the catch returns
            // 0.
            if (json.asString == ""||json.asString == "null"||json.isJsonNull) {
                return 0
            }
            val asString = json.asString
            // The string "12.5" fails here and fails again in asInt, which gives 0. The JSON
            // number 12.5 also fails here, but asInt then truncates it to 12.
            val intOrNull = asString.toIntOrNull()
            if (intOrNull != null)return intOrNull
        } catch (e: Exception) {
            return 0
        }
        return try {
            json.asInt
        } catch (e:NumberFormatException){
            0
        }
    }
}
