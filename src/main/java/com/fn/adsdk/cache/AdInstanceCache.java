/*
 * Holds AdInstance objects in one lazily created shared instance, in a thread-safe map keyed by a
 * tag number joined with a string key.
 */
package com.fn.adsdk.cache;

import com.fn.adsdk.ad.AdInstance;

import java.util.concurrent.ConcurrentHashMap;

public class AdInstanceCache {

    public static AdInstanceCache instance;

    public ConcurrentHashMap<String, AdInstance> instances;

    public AdInstanceCache() {
        this.instances = new ConcurrentHashMap<>();
    }

    public static synchronized AdInstanceCache getInstance() {
        if (null == instance) {
            instance = new AdInstanceCache();
        }
        return instance;
    }

    public final AdInstance getAd(int tag, String key) {
        // The lookup key is the tag's decimal text followed by the key, so tag 3 with "abc" looks
        // up "3abc".
        return instances.get(tag + key);
    }

}
