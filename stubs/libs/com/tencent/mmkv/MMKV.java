// Stand-in for MMKV (com.tencent.mmkv), not served here: only the members this app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Key-value store kept in the app's SharedPreferences (file "mmkv_default") instead of MMKV's
 * native memory-mapped files. Numbers, booleans, strings and string sets are stored as they are;
 * doubles as their bit pattern, byte arrays and Parcelables as Base64 text. Decoding a key stored
 * with another type gives the default, as MMKV's typed reads of mismatched data do not fail either.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv_default";
    private static volatile Context appContext;
    private static volatile String rootDir;
    private static volatile MMKV defaultInstance;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** Looked up on each use, so a store kept across initialize() calls follows the current app. */
    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    /** Must be called before defaultMMKV(); returns the folder MMKV would keep its files in. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appContext = app;
        rootDir = new File(app.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    /** The app-wide store; throws when initialize was not called. */
    public static MMKV defaultMMKV() {
        MMKV instance = defaultInstance;
        if (instance != null) return instance;
        synchronized (MMKV.class) {
            if (defaultInstance == null) {
                if (appContext == null) throw new IllegalStateException("You should call MMKV.initialize() first.");
                defaultInstance = new MMKV(DEFAULT_ID);
            }
            return defaultInstance;
        }
    }

    public boolean encode(String key, boolean value) {
        // Each encode here blocks on a synchronous SharedPreferences commit to disk and returns
        // its result, where MMKV only writes to its mapped memory.
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs().edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) return prefs().edit().remove(key).commit();
        return prefs().edit().putString(key, value).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, Set<String> value) {
        if (value == null) return prefs().edit().remove(key).commit();
        return prefs().edit().putStringSet(key, new HashSet<>(value)).commit();
    }

    /** A null value removes the key. */
    public boolean encode(String key, byte[] value) {
        if (value == null) return prefs().edit().remove(key).commit();
        return prefs().edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    /** Stores what value writes to a Parcel; a null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) return prefs().edit().remove(key).commit();
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = raw(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = raw(key);
        return v instanceof Integer || v instanceof Long ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = raw(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = raw(key);
        if (v instanceof Long) return Double.longBitsToDouble((Long) v);
        if (v instanceof Float) return (Float) v;
        return defaultValue;
    }

    /** The stored string, or null. */
    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = raw(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = raw(key);
        if (!(v instanceof Set)) return defaultValue;
        Set<String> copy = new HashSet<>();
        for (Object o : (Set<?>) v) copy.add(String.valueOf(o));
        return copy;
    }

    /** The stored bytes, or null. */
    public byte[] decodeBytes(String key) {
        Object v = raw(key);
        if (!(v instanceof String)) return null;
        try {
            return Base64.decode((String) v, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Rebuilds the stored Parcelable with tClass's CREATOR, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field creatorField = tClass.getField("CREATOR");
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) creatorField.get(null);
            return creator == null ? null : (T) creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public void clearAll() {
        prefs().edit().clear().commit();
    }

    private Object raw(String key) {
        Map<String, ?> all = prefs().getAll();
        return all.get(key);
    }
}
