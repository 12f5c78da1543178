package com.fn.adsdk.aidl;

import android.net.Uri;

/**
 * Interface for resolving URIs.
 */
public interface UriResolver {
    /**
     * Resolves a Uri from the given base directory and file name.
     */
    Uri resolveUri(String baseDir, String fileName);
}
