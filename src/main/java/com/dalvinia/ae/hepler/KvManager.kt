/*
 * Wraps MMKV's default store in a process-wide object that opens on first use, so MMKV must
 * already be initialized by then. Values go in through a type-dispatching save or dedicated
 * setters, lists travel as Gson JSON strings, and getters fall back to the caller's default when
 * the store is missing.
 */
package com.dalvinia.ae.hepler

import android.os.Parcelable
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

object KvManager {
    /**
     * Null only if defaultMMKV returned null; every call then does nothing, and getters give their
     * defaults or null.
     */
    private var instance: MMKV? = null

    init {
        instance = MMKV.defaultMMKV()
    }

    fun save(key: String?, any: Any): Boolean? {
        return if (any is String) {
            instance?.encode(key, any)
        } else if (any is Int) {
            instance?.encode(key, any)
        } else if (any is Boolean) {
            instance?.encode(key, any)
        } else if (any is Float) {
            instance?.encode(key, any)
        } else if (any is Long) {
            instance?.encode(key, any)
        } else if (any is Double) {
            instance?.encode(key, any)
        } else if (any is ByteArray) {
            instance?.encode(key, any)
        } else {
            // Types not matched above are stored as their toString text, so they come back only
            // through getString and never as the original object.
            instance?.encode(key, any.toString())
        }
    }

    fun saveList(key: String?, collection: Collection<*>) {
        val gson = Gson()
        val s = gson.toJson(collection)
        instance?.encode(key, s)
    }

    /**
     * Reads the JSON written by saveList. The Type must carry the element type, such as one from a
     * Gson TypeToken, because the collection's generics are erased. A missing key gives null
     * rather than an empty list.
     */
    fun <T : Any?> getList(key: String?, type: Type): T? {
        val s = instance?.decodeString(key)
        return if (s == null) null else Gson().fromJson(s, type)
    }

    fun saveSet(key: String?, sets: Set<String>?) {
        instance?.encode(key, sets)
    }

    fun saveParcelable(key: String?, obj: Parcelable?) {
        instance?.encode(key, obj)
    }

    fun getInt(key: String?, defaultValue: Int = 0): Int {
        return instance?.decodeInt(key, defaultValue) ?: defaultValue
    }

    fun getDouble(key: String?, defaultValue: Double = 0.0): Double {
        return instance?.decodeDouble(key, defaultValue) ?: defaultValue
    }

    fun getLong(key: String?, defaultValue: Long = 0): Long {
        return instance?.decodeLong(key, defaultValue) ?: defaultValue
    }

    fun getBoolean(key: String?, defaultValue: Boolean = false): Boolean {
        return instance?.decodeBool(key, defaultValue) ?: defaultValue
    }

    fun getFloat(key: String?, defaultValue: Float = 0f): Float {
        return instance?.decodeFloat(key, defaultValue) ?: defaultValue
    }

    fun getBytes(key: String?, defaultValue: ByteArray = ByteArray(0)): ByteArray {
        // decodeBytes gets no default here, so a missing key yields null and the empty default
        // replaces it.
        return instance?.decodeBytes(key) ?: defaultValue
    }

    fun getString(key: String?, defaultValue: String = ""): String {
        return instance?.decodeString(key, defaultValue) ?: defaultValue
    }

    fun getSet(key: String?, defaultValue: Set<String> = setOf()):Set<String>?{
        return instance?.decodeStringSet(key, defaultValue)
    }

    fun <T : Parcelable?> getParcelable(key: String?, tClass: Class<T>?): T? {
        return instance?.decodeParcelable(key, tClass)
    }

    fun removeKey(key: String) {
        instance?.removeValueForKey(key)
    }

    operator fun contains(key: String): Boolean {
        return instance?.contains(key) ?: false
    }

    fun clearAll() {
        instance?.clearAll()
    }

}
