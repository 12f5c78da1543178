/*
 * Lets a caller switch scrolling off and on again through one flag that starts true.
 */
package core.base.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off, for lists inside a scroll view.
 */
public class NoScrollLayoutManager extends LinearLayoutManager {

    public boolean scrollEnabled = true;

    public NoScrollLayoutManager(Context context) {
        super(context);
    }

    /**
     * The flag is read on each scroll query, so a change applies from the next scroll onward.
     */
    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // super still decides by orientation, so only the layout's own axis can ever scroll; the
        // flag can only forbid it.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
