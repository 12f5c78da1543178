package core.base.views.recyclerview;

import android.content.Context;

/**
 * DividerItemDecoration with a divider before the first item and after the last too.
 */
public class DividerItemDecorationWithHeaderFooter extends DividerItemDecoration {

    public DividerItemDecorationWithHeaderFooter(Context context, int orientation, int drawableRes) {
        super(context, orientation, drawableRes);
    }

    @Override
    public boolean hasDividerBefore(int position, int count) {
        return position == 0;
    }

    @Override
    public boolean hasDividerAfter(int position, int count) {
        return true;
    }
}
