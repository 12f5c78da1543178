// Stand-in for Fresco (com.facebook.drawee.backends.pipeline): Fresco (the real pipeline needs native code).
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/** Holds the pipeline settings that SimpleDraweeView loads with. */
public class Fresco {

    private static ImagePipelineConfig sConfig;

    public static void initialize(Context context, ImagePipelineConfig config) {
        sConfig = config != null ? config : ImagePipelineConfig.newBuilder(context).build();
    }

    /** The settings given to initialize, or null before it. */
    public static ImagePipelineConfig getConfig() {
        return sConfig;
    }
}
