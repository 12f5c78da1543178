/*
 * Unchecked exception that carries an AdError alongside its message.
 */
package com.fn.adsdk.loader;

import com.fn.adsdk.core.AdError;

public final class AdLoadException extends IllegalStateException {
    public AdError error;

    public AdLoadException(AdError error, String message) {
        super(message);
        this.error = error;
    }
}
