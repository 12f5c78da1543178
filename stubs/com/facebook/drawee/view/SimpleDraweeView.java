// Stand-in for Fresco (com.facebook.drawee.view): SimpleDraweeView, loading with Glide 3.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.listener.RequestListener;

import java.util.Collections;
import java.util.Set;

/** An ImageView that loads its URI (network or file) with Glide, over the hierarchy's placeholder. */
public class SimpleDraweeView extends ImageView {

    private final GenericDraweeHierarchy mHierarchy = new GenericDraweeHierarchy(this);

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return mHierarchy;
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString != null ? Uri.parse(uriString) : null);
    }

    /** Loads uri; null clears the view back to the placeholder. */
    @Override
    public void setImageURI(Uri uri) {
        if (uri == null) {
            Glide.clear(this);
            mHierarchy.setHasImage(false);
            if (mHierarchy.getPlaceholderImage() != 0) {
                setImageResource(mHierarchy.getPlaceholderImage());
            } else {
                setImageDrawable(null);
            }
            return;
        }
        final String requestId = uri.toString();
        final Set<RequestListener> listeners = Fresco.getConfig() != null
                ? Fresco.getConfig().getRequestListeners() : Collections.<RequestListener>emptySet();
        for (RequestListener listener : listeners) {
            listener.onRequestStart(requestId);
        }
        mHierarchy.setHasImage(true);
        // The image is fetched with Glide, not through Fresco's own image pipeline as in the
        // library's SimpleDraweeView; only the config's request listeners are taken from Fresco.
        DrawableRequestBuilder<Uri> request = Glide.with(getContext()).load(uri);
        if (mHierarchy.getPlaceholderImage() != 0) {
            request = request.placeholder(mHierarchy.getPlaceholderImage());
        }
        request.listener(new com.bumptech.glide.request.RequestListener<Uri, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                for (RequestListener listener : listeners) {
                    listener.onRequestFailure(requestId, e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                for (RequestListener listener : listeners) {
                    listener.onRequestSuccess(requestId);
                }
                return false;
            }
        }).into(this);
    }
}
