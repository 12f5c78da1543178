/*
 * Sets the @BindView fields of CollectionTechnicianListFragment from views looked up by id in the
 * given root, and resets them to null when unbound.
 */
package com.zennerel.client.ui.fragment.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

/**
 * 类功能描述: 技师收藏列表的视图绑定
 */
public class CollectionTechnicianListFragment_ViewBinding implements Unbinder {

    public CollectionTechnicianListFragment target;

    @UiThread
    public CollectionTechnicianListFragment_ViewBinding(CollectionTechnicianListFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or of another type, naming the field in the
        // message; all three must exist in the layout.
        target.mTvCountNum = Utils.findRequiredViewAsType(source, R.id.mine_collection_TvCountNum, "field 'mTvCountNum'", TextView.class);
        target.mRc = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRc'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectionTechnicianListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw the
        // IllegalStateException above.
        this.target = null;

        target.mTvCountNum = null;
        target.mRc = null;
        target.mSwipeToLoadLayout = null;
    }
}
