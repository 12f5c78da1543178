/*
 * Wraps a LinkedHashMap so a parameter table can be put in an Intent as one Serializable.
 */
package com.zennerel.client.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 可放入 Intent 的参数表（ACTIVITY_EXTRA_PARA）
 */
public class SerializableMap implements Serializable {

    /**
     * LinkedHashMap keeps insertion order; every value must itself be Serializable for the wrapper
     * to serialize.
     */
    public LinkedHashMap<String, Object> map;

    public LinkedHashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, Object> map) {
        this.map = map;
    }
}
