/*
 * Lazily creates one shared instance on the first getInstance call, under the class lock.
 */
package com.fn.adsdk.loader;

public final class LazySingletonB {
    public static LazySingletonB instance;

    public synchronized static LazySingletonB getInstance() {
        if (instance == null) {
            instance = new LazySingletonB();
        }
        return instance;
    }
}
