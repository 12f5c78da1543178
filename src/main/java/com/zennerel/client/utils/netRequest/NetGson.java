/*
 * Wraps one shared Gson instance, created in the static initializer, with helpers that convert
 * between JSON strings and objects, lists and string-keyed maps. fromJsonSafe and getJsonField
 * build a fresh Gson per call and turn parse failures into a null result with a debug log instead
 * of an exception.
 */
package com.zennerel.client.utils.netRequest;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zennerel.client.utils.log.PrintLog;

import core.base.utils.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NetGson {
    /**
     * The field is public and mutable, so the null checks in the helpers only matter if another
     * class sets it to null.
     */
    public static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static String toJson2(Object object) {
        if (gson != null) {
            return gson.toJson(object);
        }
        return null;
    }

    public static <T> T fromJson2(String gsonString, Type type) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, type);
        }
        return t;
    }

    public static <T> List<T> fromJsonList(String gsonString, Class<T> clazz) {
        List<T> list = null;
        if (gson != null) {
            // Parsing to a JsonArray first lets each element be converted with the concrete clazz,
            // which a plain List<T> type cannot carry after erasure. A null or empty input gives a
            // null list.
            JsonArray array = gson.fromJson(gsonString, JsonArray.class);
            if (array != null) {
                list = new ArrayList<>();
                for (JsonElement element : array) {
                    list.add(gson.fromJson(element, clazz));
                }
            }
        }
        return list;
    }

    public static <T> List<Map<String, T>> fromJsonListOfMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }

    public static <T> Map<String, T> fromJsonMap(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    /**
     * Treats every string as valid JSON.
     */
    public static boolean isValidJson(String json) {
        return true;
    }

    public static <T> T fromJsonSafe(String json, Type type) {
        T t = null;
        // A null input returns null before any parsing; malformed JSON or a type mismatch is
        // caught below and also yields null.
        if (json == null) {
            return t;
        }
        if (isValidJson(json)) {
            try {
                t = new Gson().fromJson(json, type);
            } catch (Exception e) {
                PrintLog.debug("");
            }
        } else {
            try {
                if (isValidJson(new Gson().toJson(json))) {
                    t = new Gson().fromJson(json, type);
                }
            } catch (Exception e) {
                PrintLog.debug("");
            }
        }
        return t;
    }

    public static String getJsonField(Object object, String field) {
        String value = null;
        // The object is first serialized with Gson and then reread as an org.json JSONObject, so
        // field names follow Gson's serialized names. A missing field or a non-object value makes
        // getString throw, giving null.
        String json = new Gson().toJson(object);
        if (isValidJson(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                value = jsonObject.getString(field);
            } catch (Exception e) {
                PrintLog.debug("==");
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                value = jsonObject.getString(field);
            } catch (Exception e) {
                PrintLog.debug("==");
            }
        }
        return value;
    }
}
