/*
 * Stand-in for GsonFactory (com.hjq.gson.factory, not served by any registry here): one shared Gson
 * that, like the library, tolerates JSON values of the wrong kind: a number field given "" or a
 * string, or a boolean given 0/1, takes its default instead of failing the whole parse.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only numbers, booleans and strings are made lenient in this stub. The real GsonFactory also
 * tolerates a list, map or object field given JSON of the wrong kind; here such a field still
 * fails the whole parse.
 */
public final class GsonFactory {
    private static volatile Gson gson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (gson == null) {
            synchronized (GsonFactory.class) {
                if (gson == null) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(int.class, new Lenient(0));
                    builder.registerTypeAdapter(Integer.class, new Lenient(0));
                    builder.registerTypeAdapter(long.class, new Lenient(0L));
                    builder.registerTypeAdapter(Long.class, new Lenient(0L));
                    builder.registerTypeAdapter(double.class, new Lenient(0d));
                    builder.registerTypeAdapter(Double.class, new Lenient(0d));
                    builder.registerTypeAdapter(float.class, new Lenient(0f));
                    builder.registerTypeAdapter(Float.class, new Lenient(0f));
                    builder.registerTypeAdapter(boolean.class, new Lenient(false));
                    builder.registerTypeAdapter(Boolean.class, new Lenient(false));
                    builder.registerTypeAdapter(String.class, new Lenient(""));
                    gson = builder.create();
                }
            }
        }
        return gson;
    }

    /** Reads a primitive from a number, a string or a boolean; anything unreadable gives the default. */
    private static final class Lenient extends TypeAdapter<Object> {
        private final Object empty;

        Lenient(Object empty) {
            this.empty = empty;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else if (value instanceof Number) {
                out.value((Number) value);
            } else if (value instanceof Boolean) {
                out.value((Boolean) value);
            } else {
                out.value(value.toString());
            }
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return empty instanceof String ? null : empty;
            }
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                in.skipValue();
                return empty;
            }
            String text = token == JsonToken.BOOLEAN ? String.valueOf(in.nextBoolean()) : in.nextString();
            try {
                if (empty instanceof String) {
                    return text;
                } else if (empty instanceof Boolean) {
                    return "true".equals(text) || "1".equals(text);
                }
                JsonPrimitive number = new JsonPrimitive(new java.math.BigDecimal(text.trim()));
                if (empty instanceof Integer) {
                    return number.getAsBigDecimal().intValue();
                } else if (empty instanceof Long) {
                    return number.getAsBigDecimal().longValue();
                } else if (empty instanceof Float) {
                    return number.getAsFloat();
                }
                return number.getAsDouble();
            } catch (NumberFormatException e) {
                return empty;
            }
        }
    }
}
