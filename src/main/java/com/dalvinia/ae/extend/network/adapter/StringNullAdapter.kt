/*
 * Reads JSON strings so that a missing value never becomes null: a JSON null and the literal text
 * "null" both become an empty string. Writing emits a JSON null for a null value.
 */
package com.dalvinia.ae.extend.network.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * @explain 解决字段值为null导致崩溃
 */
class StringNullAdapter : TypeAdapter<String?>() {
    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter?, value: String?) {
        if (value == null) {
            jsonWriter?.nullValue()
            return
        }
        jsonWriter?.value(value)
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): String {
        if (reader?.peek() == JsonToken.NULL) {
            reader.nextNull()
            return ""
        }
        // nextString also accepts numeric tokens, so 12 reads as "12". A boolean, object or array
        // token makes it throw.
        val string = reader?.nextString()
        return if (string != null && !string.equals("null")) {
            string
        } else {
            ""
        }
    }
}
