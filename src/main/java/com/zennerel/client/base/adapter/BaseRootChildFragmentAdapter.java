/*
 * Pages through a fixed list of fragments and records which one the ViewPager last made primary.
 * On each setPrimaryItem call it also notifies an optional listener with only the position filled
 * in, so callers can react to the current page without holding a page-change listener.
 */
package com.zennerel.client.base.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;

import java.util.List;

public class BaseRootChildFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference: getCount and getItem read this list directly, so changes to it should be
     * followed by notifyDataSetChanged.
     */
    public List<Fragment> fragments;

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    public Fragment mCurrentFragment;

    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemSelectedListener;

    public BaseRootChildFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    public void setOnItemSelectedListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Stored before delegating so getCurrentFragment is already current when the listener
        // runs; ViewPager can call this more than once for the same position, so the listener may
        // fire repeatedly.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
        if (onItemSelectedListener!=null) {
            // The view and bean arguments are always null here; only the position carries
            // information.
            onItemSelectedListener.onItemClick(null, position, null);
        }
    }
}
