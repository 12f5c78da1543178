/*
 * Converts between JSON strings and objects through one shared Gson instance created in the static
 * block, with helpers for lists, maps and QiniuBaseEntity wrappers of a given class. The static
 * helpers return null instead of converting when the shared instance is null. fromJsonQiniuEntity
 * also turns any parse failure into null after printing the stack trace, while the other helpers
 * let Gson's exceptions through.
 */
package com.zennerel.client.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zennerel.client.model.net.qiniu_module.QiniuBaseEntity;

import core.base.utils.reflect.TypeBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil {

    /**
     * Public and mutable; every static helper checks it for null before use, so setting it to null
     * makes them return null.
     */
    public static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 将对象转成json格式
     *
     * @param object
     * @return String
     */
    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 将json转成特定的cls的对象
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * 转成list
     * 按cls逐个解析数组中的元素
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> List<T> fromJsonList(String gsonString, Class<T> cls) {
        List<T> list = null;
        if (gson != null) {
            // Parsing to a JsonArray first and binding each element with cls keeps the element
            // type, which a List<T> type token would lose to erasure; a null or empty string gives
            // a null array and so a null list, not an empty one.
            JsonArray array = gson.fromJson(gsonString, JsonArray.class);
            if (array != null) {
                list = new ArrayList<T>();
                for (JsonElement elem : array) {
                    list.add(gson.fromJson(elem, cls));
                }
            }
        }
        return list;
    }

    /**
     * 转成list 中有map的
     *
     * @param gsonString
     * @return
     */
    public static <T> List<Map<String, T>> fromJsonListMap(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is erased here, so the values are built as Gson's default types for Object rather
            // than any chosen class.
            list = gson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }

    /**
     * 转成map 的
     *
     * @param gsonString
     * @return
     */
    public static <T> Map<String, T> fromJsonMap(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    public static <T> QiniuBaseEntity<T> fromJsonQiniuEntity(String gsonString,
   Class<T> cls){
        try {
            // Builds the parameterized type QiniuBaseEntity<cls> so the wrapped payload is bound
            // to cls instead of generic maps.
            Type type = TypeBuilder
                .newInstance(QiniuBaseEntity.class)
                .addTypeParam(cls)
                .build();
            if (gson != null) {
               return (QiniuBaseEntity<T>)  gson.fromJson(gsonString, type);
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        return  null;

    }

    /**
     * Instance method with its own Gson; a malformed string or a non-array root throws instead of
     * returning null.
     */
    public <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        //使用GJson
        Gson gson = new Gson();
        List<T> lst = new ArrayList<T>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            lst.add(gson.fromJson(elem, clazz));
        }
        return lst;
    }



}
