/*
 * Mutable pair of a string key and a string value, with a no-argument constructor and a getter and
 * setter for each field.
 */
package com.fn.adsdk.model;

public class KeyValue {
    public String key;
    public String value;


    public KeyValue() {
    }

    public KeyValue(String key, String value, String encrypt) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


}
