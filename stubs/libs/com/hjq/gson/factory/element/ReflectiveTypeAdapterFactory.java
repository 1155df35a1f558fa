// Stand-in for GsonFactory (com.hjq.gson.factory), not served here: only the members this app calls.
package com.hjq.gson.factory.element;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Field-by-field (de)serialisation of the app's own classes that tolerates server data of the
 * wrong shape: a field whose JSON does not fit its type keeps the value the object was built with,
 * and an object field that arrives as something other than a JSON object becomes null, instead
 * of the whole response failing. Platform types, collections, maps, enums and primitives are
 * left to the other adapters.
 */
public class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private static final String[] PLATFORM_PREFIXES = {
            "java.", "javax.", "android.", "androidx.", "kotlin.", "sun.", "com.google.gson."};

    private final ConstructorConstructor constructorConstructor;
    private final FieldNamingStrategy fieldNamingPolicy;
    private final Excluder excluder;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                        FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (!handles(raw)) return null;
        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        return new Adapter<>(gson, constructor, boundFields(gson, type, raw));
    }

    private boolean handles(Class<?> raw) {
        if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || raw.isInterface()) return false;
        if (Modifier.isAbstract(raw.getModifiers())) return false;
        if (Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)) return false;
        if (JsonElement.class.isAssignableFrom(raw)) return false;
        if (excluder.excludeClass(raw, true) && excluder.excludeClass(raw, false)) return false;
        String name = raw.getName();
        for (String prefix : PLATFORM_PREFIXES) if (name.startsWith(prefix)) return false;
        return true;
    }

    private List<BoundField> boundFields(Gson gson, TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> byName = new LinkedHashMap<>();
        List<BoundField> result = new ArrayList<>();
        Type declared = type.getType();
        while (raw != null && raw != Object.class) {
            for (Field field : raw.getDeclaredFields()) {
                boolean serialize = !excluder.excludeField(field, true);
                boolean deserialize = !excluder.excludeField(field, false);
                if (!serialize && !deserialize) continue;
                field.setAccessible(true);
                Type fieldType = $Gson$Types.resolve(declared, raw, field.getGenericType());
                BoundField bound = new BoundField(field, TypeToken.get(fieldType), serialize, deserialize,
                        gson.getAdapter(TypeToken.get(fieldType)));
                List<String> names = names(field);
                if (byName.containsKey(names.get(0))) continue; // a subclass field of that name wins
                bound.name = names.get(0);
                for (String n : names) byName.putIfAbsent(n, bound);
                result.add(bound);
            }
            declared = $Gson$Types.resolve(declared, raw, raw.getGenericSuperclass());
            raw = raw.getSuperclass();
        }
        for (BoundField f : result) f.readNames.clear();
        for (Map.Entry<String, BoundField> e : byName.entrySet()) e.getValue().readNames.add(e.getKey());
        return result;
    }

    private List<String> names(Field field) {
        List<String> names = new ArrayList<>();
        SerializedName annotation = field.getAnnotation(SerializedName.class);
        if (annotation == null) {
            names.add(fieldNamingPolicy.translateName(field));
        } else {
            names.add(annotation.value());
            for (String alternate : annotation.alternate()) names.add(alternate);
        }
        return names;
    }

    private static final class BoundField {
        final Field field;
        final TypeToken<?> type;
        final boolean serialize;
        final boolean deserialize;
        final TypeAdapter<?> adapter;
        final List<String> readNames = new ArrayList<>();
        String name;

        BoundField(Field field, TypeToken<?> type, boolean serialize, boolean deserialize, TypeAdapter<?> adapter) {
            this.field = field;
            this.type = type;
            this.serialize = serialize;
            this.deserialize = deserialize;
            this.adapter = adapter;
        }
    }

    private static final class Adapter<T> extends TypeAdapter<T> {
        private final Gson gson;
        private final ObjectConstructor<T> constructor;
        private final List<BoundField> fields;
        private final Map<String, BoundField> readable = new LinkedHashMap<>();

        Adapter(Gson gson, ObjectConstructor<T> constructor, List<BoundField> fields) {
            this.gson = gson;
            this.constructor = constructor;
            this.fields = fields;
            for (BoundField f : fields) {
                if (!f.deserialize) continue;
                for (String n : f.readNames) readable.put(n, f);
            }
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token != JsonToken.BEGIN_OBJECT) {
                in.skipValue(); // wrong shape for an object: treated as absent
                return null;
            }
            T instance = constructor.construct();
            in.beginObject();
            while (in.hasNext()) {
                BoundField f = readable.get(in.nextName());
                if (f == null) {
                    in.skipValue();
                    continue;
                }
                JsonElement element = TypeAdapters.JSON_ELEMENT.read(in);
                try {
                    Object value = f.adapter.fromJsonTree(element);
                    if (value == null && f.field.getType().isPrimitive()) continue;
                    f.field.set(instance, value);
                } catch (RuntimeException | IllegalAccessException e) {
                    // value of the wrong shape for this field: the field keeps its value
                }
            }
            in.endObject();
            return instance;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            for (BoundField f : fields) {
                if (!f.serialize) continue;
                Object fieldValue;
                try {
                    fieldValue = f.field.get(value);
                } catch (IllegalAccessException e) {
                    throw new IOException(e);
                }
                if (fieldValue == value) continue; // an object holding itself would never end
                TypeAdapter adapter = f.adapter;
                Type declared = f.type.getType();
                if (fieldValue != null && (declared == Object.class || declared instanceof TypeVariable)) {
                    adapter = gson.getAdapter(fieldValue.getClass()); // write what is really there
                }
                out.name(f.name);
                adapter.write(out, fieldValue);
            }
            out.endObject();
        }
    }
}
