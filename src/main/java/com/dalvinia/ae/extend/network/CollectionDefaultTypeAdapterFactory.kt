/*
 * Gives Gson a collection adapter that never yields null and never fails on a non-array value.
 * create claims every Collection type and resolves its element type, the element adapter and a
 * constructor for the concrete collection class. Adapter uses these parts: read fills a fresh
 * collection from an array or leaves it empty, and write emits a JSON array element by element.
 * The constructor source is Gson's internal ConstructorConstructor, so interface types such as
 * List still get a concrete instance.
 */
package com.dalvinia.ae.extend.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * 集合类型的容错解析：JSON 为 null 或者不是数组（例如 ""、{}）时得到一个空集合，而不是 null
 * 或解析异常。
 *
 * Same shape as Gson's own CollectionTypeAdapterFactory (Gson 2.8.9); registered before the
 * built-in one, so it takes every Collection type. Elements are read with the element type's
 * adapter, so the other default adapters still apply inside the list.
 */
class CollectionDefaultTypeAdapterFactory(
    private val constructorConstructor: ConstructorConstructor
) : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val type = typeToken.type
        val rawType = typeToken.rawType
        // Returning null lets Gson ask the next factory for non-collection types.
        if (!Collection::class.java.isAssignableFrom(rawType)) {
            return null
        }
        // For a raw List this resolves to Object, so elements are read with Gson's Object adapter.
        val elementType = `$Gson$Types`.getCollectionElementType(type, rawType)
        val elementAdapter = gson.getAdapter(TypeToken.get(elementType))
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorConstructor.get(typeToken) as ObjectConstructor<MutableCollection<Any?>>
        @Suppress("UNCHECKED_CAST")
        return Adapter(gson, elementType, elementAdapter as TypeAdapter<Any?>, constructor) as TypeAdapter<T>
    }

    private class Adapter<E>(
        private val gson: Gson,
        private val elementType: Type,
        private val elementAdapter: TypeAdapter<E?>,
        private val constructor: ObjectConstructor<MutableCollection<E?>>
    ) : TypeAdapter<MutableCollection<E?>>() {

        @Throws(IOException::class)
        override fun read(reader: JsonReader): MutableCollection<E?> {
            // The collection is built before peeking, so null and non-array input both return it
            // empty; for example, "tags": "" reads as an empty list.
            val collection = constructor.construct()
            when (reader.peek()) {
                JsonToken.BEGIN_ARRAY -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Each element still goes through the element adapter, so a malformed
                        // element throws; only the top-level shape is tolerated.
                        collection.add(elementAdapter.read(reader))
                    }
                    reader.endArray()
                }
                // nextNull consumes the null, which leaves the reader positioned after this value.
                JsonToken.NULL -> reader.nextNull()
                // A string, number, boolean or object where an array belongs is skipped.
                else -> reader.skipValue()
            }
            return collection
        }

        @Throws(IOException::class)
        override fun write(out: JsonWriter, collection: MutableCollection<E?>?) {
            // A null collection is written as JSON null, not as an empty array.
            if (collection == null) {
                out.nullValue()
                return
            }
            out.beginArray()
            for (element in collection) {
                writeElement(out, element)
            }
            out.endArray()
        }

        /**
         * Like Gson's runtime type wrapper: when the declared element type says little (Object or
         * a type variable), the element's own class decides how it is written.
         */
        @Suppress("UNCHECKED_CAST")
        private fun writeElement(out: JsonWriter, element: E?) {
            // Example: for a List<Any> holding a String, elementType is Object and the element's
            // class is String, so the String adapter writes it instead of the Object adapter.
            if (element != null && (elementType == Any::class.java || elementType is TypeVariable<*>) &&
                element.javaClass != elementType
            ) {
                (gson.getAdapter(element.javaClass) as TypeAdapter<E?>).write(out, element)
            } else {
                elementAdapter.write(out, element)
            }
        }
    }
}
