/*
 * Adds no members to BaseWebViewFragment, so it behaves exactly as its parent.
 */
package com.zennerel.client.ui.fragment.web;

import com.zennerel.client.base.fragment.BaseWebViewFragment;

public class ViewPagerWebFragment extends BaseWebViewFragment {


}
