// Stand-in for AwesomeQRCode com.github.prirodor.awesomeqr.RenderResult (the half of the library
// that is not in the tree): the rendered QR code bitmap.
package com.github.prirodor.awesomeqr;

import android.graphics.Bitmap;

public class RenderResult {

    private final Bitmap bitmap;

    public RenderResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
