/*
 * Holds logo settings: an optional bitmap, its scale, border radius and width, and an optional
 * clipping rectangle.
 */
package com.github.prirodor.awesomeqr.option.logo

import android.graphics.Bitmap
import android.graphics.RectF

/*
 * Logo settings
 */
class Logo constructor(

        /**
         * LOGO的 bitmap 对象。
         */
        var bitmap: Bitmap? = null,

        /**
         * 缩放倍率。
         */
        var scale: Float = .2f,

        /**
         *  边框的圆角半径。
         */
        var borderRadius: Int = 8,

        /**
         *  边框的宽度。
         */
        var borderWidth: Int = 10,

        /**
         * LOGO 的裁剪区域。
         */
        var clippingRect: RectF? = null
) {
        fun copy(): Logo {
                // The bitmap is duplicated as a mutable ARGB_8888 copy, but both instances share
                // the same clipping RectF object.
                return Logo(bitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, true), scale = scale, borderRadius = borderRadius, borderWidth = borderWidth, clippingRect = clippingRect)
        }

        /**
         * 回收位图并释放内存。
         */
        fun recycle() {
                bitmap?.apply {
                        // This return leaves recycle() itself, not just apply, so an already
                        // recycled bitmap stays referenced.
                        if (isRecycled) return
                        recycle()
                        bitmap = null
                }
        }
}
