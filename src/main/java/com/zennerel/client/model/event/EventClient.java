/*
 * Static helpers over the default EventBus instance for posting events and for registering
 * subscribers.
 */
package com.zennerel.client.model.event;

import org.greenrobot.eventbus.EventBus;

public class EventClient {
    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Checks first because EventBus throws when an object that is already registered is registered
     * again.
     */
    public static void registerSafely(Object event) {
        if (!EventBus.getDefault().isRegistered(event)) {
            EventBus.getDefault().register(event);
        }
    }

    public static void unregisterSafely(Object event) {
        if (EventBus.getDefault().isRegistered(event)) {
            EventBus.getDefault().unregister(event);
        }
    }
}
