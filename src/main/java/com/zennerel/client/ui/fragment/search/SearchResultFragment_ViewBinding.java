/*
 * Binds the RecyclerView for SearchResultFragment. The constructor finds list_recycler in the
 * source view and assigns it to mRvData, failing if the view is missing or of another type. unbind
 * clears both the field and the target, so a second call throws.
 */
package com.zennerel.client.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SearchResultFragment_ViewBinding implements Unbinder {

    public SearchResultFragment target;

    @UiThread
    public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
        this.target = target;

        target.mRvData = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'mRvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvData = null;
    }
}
