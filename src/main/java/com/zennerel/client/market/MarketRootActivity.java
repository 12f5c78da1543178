/*
 * Hosts MarketRootFragment with the fragment's own nav bar hidden.
 */
package com.zennerel.client.market;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;

public class MarketRootActivity extends BaseRootActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_market_root, "趣拼");

		ButterKnife.bind(this);

		getAllExtraParameter();

		MarketRootFragment marketRootFragment = new MarketRootFragment();
		// Called before the fragment has a view, so llNavBar is still null and the fragment's try
		// block swallows the error; the stored flag takes effect in initView.
		marketRootFragment.setHideNavBar(true);

		getSupportFragmentManager().beginTransaction()
				.add(R.id.fg_market_root_container, marketRootFragment)
				.commit();

	}
}
