// Stand-in for Umeng Share com.umeng.socialize.media.UMImage: an image given by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
