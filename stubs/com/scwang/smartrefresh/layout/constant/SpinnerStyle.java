// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): SpinnerStyle.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while the content is pulled. */
public enum SpinnerStyle {
    /** Moves along with the content. */
    Translate,
    /** Stays in place behind the content, which slides away from it. */
    FixedBehind
}
