/*
 * Serves the pages of a ViewPager from a caller-supplied list of fragments and remembers which
 * page the pager treats as current. setPrimaryItem records that fragment, and getCurrentFragment
 * returns it. The result is null until the pager first calls setPrimaryItem.
 */
package com.zennerel.client.home.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class HomeRootFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public Fragment mCurrentFragment;

    public HomeRootFragmentAdapter(FragmentManager fm, List<Fragment> fragmentError) {
        super(fm);
        // The list is stored, not copied, so later changes by the caller show up in getItem and
        // getCount.
        this.fragments = fragmentError;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The base PagerAdapter returns null, so no page has a title.
        return super.getPageTitle(position);
    }

    public Fragment getCurrentFragment(){
        return mCurrentFragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // The current fragment is recorded before the base call, each time the pager reports its
        // primary page.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
