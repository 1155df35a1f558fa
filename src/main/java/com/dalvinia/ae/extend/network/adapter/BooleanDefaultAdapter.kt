/*
 * Reads loosely typed JSON into a boolean and maps nulls, strings, numbers and unexpected tokens
 * to a value instead of failing.
 */
package com.dalvinia.ae.extend.network.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class BooleanDefaultAdapter : TypeAdapter<Boolean?>() {
    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter?, aBoolean: Boolean?) {
        if (aBoolean == null) {
            jsonWriter?.nullValue()
            return
        }
        jsonWriter?.value(aBoolean)
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader?): Boolean {
        var result = false
        when (jsonReader!!.peek()) {
            JsonToken.BOOLEAN -> return jsonReader.nextBoolean()
            JsonToken.NULL -> {
                jsonReader.nextNull()
                return false
            }

            JsonToken.STRING -> return jsonReader.nextString().toBoolean()
            JsonToken.NUMBER -> return jsonReader.nextInt() != 0
            else -> jsonReader.skipValue()
        }
        return result
    }
}
