/*
 * Serves a fixed list of fragments to a view pager by position, and remembers the fragment the
 * pager last made primary so callers can reach the current page.
 */
package com.zennerel.client.market.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MarketChildFragmentAdapter extends FragmentPagerAdapter
{
	public List<Fragment>              fragments;
	/**
	 * This is null until the pager first calls setPrimaryItem, and it is replaced on every later
	 * primary change.
	 */
	public Fragment mCurrentFragment;
	public MarketChildFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int id) {
		return fragments.get(id);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position)
	{
		return super.getPageTitle(position);
	}

	public Fragment getCurrentFragment() {
		return mCurrentFragment;
	}

	@Override
	public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// The cast holds because every page object comes from getItem, which only returns elements
		// of the Fragment list.
		mCurrentFragment = (Fragment) object;
		super.setPrimaryItem(container, position, object);
	}
}
