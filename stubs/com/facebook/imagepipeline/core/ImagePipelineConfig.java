// Stand-in for Fresco (com.facebook.imagepipeline.core): ImagePipelineConfig.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.imagepipeline.listener.RequestListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Settings of the image pipeline; here, its request listeners. */
public class ImagePipelineConfig {

    private final Context mContext;
    private final Set<RequestListener> mRequestListeners;

    private ImagePipelineConfig(Builder builder) {
        mContext = builder.mContext;
        // Only the request listeners are kept; the library's config also carries caches, executors
        // and decoders, which this stub lacks.
        mRequestListeners = Collections.unmodifiableSet(new HashSet<>(builder.mRequestListeners));
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return mContext;
    }

    public Set<RequestListener> getRequestListeners() {
        return mRequestListeners;
    }

    public static class Builder {
        private final Context mContext;
        private Set<RequestListener> mRequestListeners = new HashSet<>();

        private Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setRequestListeners(Set<RequestListener> requestListeners) {
            mRequestListeners = requestListeners;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
