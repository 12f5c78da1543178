/*
 * Binds the root fragment's tab bar and pager fields to views found under a source view, and
 * clears them on unbind. Construction and unbind form a one-time pair: after unbind the fragment
 * reference is null, so a second unbind throws.
 */
package com.zennerel.client.mine.collection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class CollectionRootFragment_ViewBinding implements Unbinder {
    public CollectionRootFragment fragment;

    @UiThread
    public CollectionRootFragment_ViewBinding(CollectionRootFragment fragment, View source) {
        this.fragment = fragment;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted field name is used in that error.
        fragment.stlCollectionRootTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_collection_root_title_bar, "field 'stlCollectionRootTitleBar'", SlidingTabLayout.class);
        fragment.svpCollectionRootChildContent = Utils.findRequiredViewAsType(source, R.id.svp_collection_root_child_content, "field 'svpCollectionRootChildContent'", SViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectionRootFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.stlCollectionRootTitleBar = null;
        fragment.svpCollectionRootChildContent = null;
    }
}
