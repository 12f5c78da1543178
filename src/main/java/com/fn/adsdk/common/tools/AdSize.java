/*
 * Holds an immutable integer width and height; create builds the same object as the constructor.
 */
package com.fn.adsdk.common.tools;

public class AdSize {

    public final int width;
    public final int height;

    public AdSize(int width, int height) {

        this.width = width;
        this.height = height;
    }

    public static AdSize create(int width, int height) {
        return new AdSize(width, height);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
