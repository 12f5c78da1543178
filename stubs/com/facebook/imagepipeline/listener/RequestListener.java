// Stand-in for Fresco (com.facebook.imagepipeline.listener): RequestListener.
package com.facebook.imagepipeline.listener;

/** Told about each image request of SimpleDraweeView (the id is the image's URI). */
public interface RequestListener {

    void onRequestStart(String requestId);

    void onRequestSuccess(String requestId);

    void onRequestFailure(String requestId, Throwable throwable);
}
