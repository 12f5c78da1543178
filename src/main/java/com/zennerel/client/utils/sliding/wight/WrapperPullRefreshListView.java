/*
 * Subclass of PullToRefreshListView whose three constructors only pass their arguments to the
 * matching super constructors, adding no behaviour, so this package has its own type for the list.
 */
package com.zennerel.client.utils.sliding.wight;

import android.content.Context;
import android.util.AttributeSet;

import com.zennerel.client.utils.sliding.refresh.PullToRefreshBase;
import com.zennerel.client.utils.sliding.refresh.PullToRefreshListView;

public class WrapperPullRefreshListView extends PullToRefreshListView {

    public WrapperPullRefreshListView(Context context) {
        super(context);
    }

    public WrapperPullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapperPullRefreshListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

}
