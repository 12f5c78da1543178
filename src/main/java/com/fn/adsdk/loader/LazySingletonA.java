/*
 * Holds a single instance, created on the first getInstance call under the class lock.
 */
package com.fn.adsdk.loader;

public final class LazySingletonA {

    public static LazySingletonA instance;

    public synchronized static LazySingletonA getInstance() {
        if (instance == null) {
            instance = new LazySingletonA();
        }
        return instance;
    }
}
