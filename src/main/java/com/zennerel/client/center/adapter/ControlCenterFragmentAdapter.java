/*
 * Pager adapter that serves fragments by position from the list it was given. getItem and getCount
 * read that list directly. It also records the fragment the pager last marked as primary, which
 * getCurrentFragment returns; that value is null until the pager first calls setPrimaryItem.
 */
package com.zennerel.client.center.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * @classname ControlCenterFragmentAdapter
 *
 * tab控制中心页面适配器
 *
 */
public class ControlCenterFragmentAdapter extends FragmentPagerAdapter {

  public List<Fragment> fragments;
  public Fragment mCurrentFragment;

  public ControlCenterFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  public Fragment getCurrentFragment() {
    return mCurrentFragment;
  }

  @Override
  public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    // FragmentPagerAdapter's instantiateItem returns the Fragment itself, so the object passed
    // here can be cast.
    mCurrentFragment = (Fragment) object;
    super.setPrimaryItem(container,position,object);
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    // The superclass returns null, so pages carry no titles of their own; ControlCenterFragment
    // passes titles to the tab bar separately.
    return super.getPageTitle(position);
  }
}
