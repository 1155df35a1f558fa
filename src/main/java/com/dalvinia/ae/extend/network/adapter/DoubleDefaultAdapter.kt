/*
 * Deserializes a JSON element into a Double and returns 0.0 for a null, an empty string, the text
 * "null" or an unparseable value. Serializing wraps the value in a JsonPrimitive.
 */
package com.dalvinia.ae.extend.network.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

class DoubleDefaultAdapter : JsonSerializer<Double?>, JsonDeserializer<Double?> {
    override fun serialize(
        src: Double?,
        typeOfSrc: java.lang.reflect.Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src!!)
    }

    override fun deserialize(
        json: com.google.gson.JsonElement,
        typeOfT: java.lang.reflect.Type?,
        context: JsonDeserializationContext?
    ): Double? {
        try {
            // asString is evaluated before isJsonNull, so a JSON null or an object throws at this
            // point and the catch returns 0.0.
            if (json.asString == ""||json.asString == "null"||json.isJsonNull) {
                return 0.0
            }
            val asString = json.asString
            // Numbers and numeric strings parse here, so "1e3" gives 1000.0. A value such as "abc"
            // falls through to asDouble, whose NumberFormatException yields 0.0.
            val doubleOrNull = asString.toDoubleOrNull()
            if (doubleOrNull != null)return doubleOrNull
        } catch (e: Exception) {
            return 0.0
        }
        return try {
            json.asDouble
        } catch (e:NumberFormatException){
            0.0
        }

    }
}
