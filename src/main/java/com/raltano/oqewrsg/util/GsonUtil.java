/*
 * JSON conversions for beans and lists, through the app's shared Gson. org.json values are written
 * as their own JSON text.
 */
package com.raltano.oqewrsg.util;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    public static final GsonUtil INSTANCE = new GsonUtil();

    public String toString(Object value) {
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return value.toString();
        }
        return GsonFactory.getSingletonGson().toJson(value);
    }

    /** The parsed object, or null for empty or broken JSON. */
    public <T> T toObject(String json, Class<T> type) {
        try {
            return GsonFactory.getSingletonGson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The parsed list; empty for empty or broken JSON. */
    public <T> List<T> toList(String json, Class<T> type) {
        try {
            List<T> list = GsonFactory.getSingletonGson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
            return list != null ? list : new ArrayList<>();
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }
}
