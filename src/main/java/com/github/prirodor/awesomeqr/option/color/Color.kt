/*
 * Holds an auto flag and three colors as packed ARGB Ints; the hex defaults are Long literals, so
 * each needs toInt().
 */
package com.github.prirodor.awesomeqr.option.color

class Color constructor(
        /**
         ** 自动调色。
         */
        var auto: Boolean = false,
        /**
         ** 背景颜色
         */
        var background: Int = 0xFFFFBBAA.toInt(),
        /**
         ** 码眼点亮颜色。
         */
        var light: Int = 0xFFFFFFFF.toInt(),
        /**
         ** 默认的颜色。
         */
        var dark: Int = 0xFFE57373.toInt()
) {
    /**
     * Returns a separate instance, so later edits to either one leave the other unchanged.
     */
    fun copy(): Color {
        return Color(auto, background, light, dark)
    }
}
