package com.fn.adsdk.aidl;

import android.content.Intent;

/**
 * Interface for handling intents.
 */
public interface IntentHandler {
    /**
     * Handles the given intent.
     *
     * @return true if the intent was handled, false otherwise.
     */
    boolean handleIntent(Intent intent);
}
