// Stand-in for RetrofitMock (com.jeremy.retrofitmock), not served here: only the members this app calls.
package com.jeremy.retrofitmock;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Canned answers read from a JSON file in the app's assets. The file is one object whose keys are
 * request paths, optionally preceded by the method ("GET user/info" or "/api/user/info"), and whose
 * values are the response bodies (a JSON string value is sent as it is, anything else as JSON).
 * A key matches a request whose path ends with it.
 */
public final class RetrofitMock {
    private static volatile Map<String, String> answers = Collections.emptyMap();

    private RetrofitMock() {
    }

    /** Loads assets/fileName; a missing or malformed file leaves no answers, so requests go out. */
    public static void init(Context context, String fileName) {
        Map<String, String> loaded = new LinkedHashMap<>();
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            JsonElement root = JsonParser.parseReader(reader);
            if (root.isJsonObject()) {
                JsonObject object = root.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                    JsonElement v = e.getValue();
                    String body = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v.getAsString() : v.toString();
                    loaded.put(e.getKey().trim(), body);
                }
            }
        } catch (Exception e) {
            Log.w("RetrofitMock", "no mock answers from assets/" + fileName, e);
        }
        answers = Collections.unmodifiableMap(loaded);
    }

    /** Body for a request, or null when no key matches. */
    static String answerFor(String method, String path) {
        for (Map.Entry<String, String> e : answers.entrySet()) {
            String key = e.getKey();
            String keyPath = key;
            int space = key.indexOf(' ');
            if (space > 0) {
                if (!key.substring(0, space).equalsIgnoreCase(method)) continue;
                keyPath = key.substring(space + 1).trim();
            }
            while (keyPath.startsWith("/")) keyPath = keyPath.substring(1);
            if (keyPath.isEmpty()) continue;
            if (path.equals("/" + keyPath) || path.endsWith("/" + keyPath)) return e.getValue();
        }
        return null;
    }
}
