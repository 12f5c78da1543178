/*
 * Hosts a single fragment in a frame container and hands it the extras the activity was started
 * with. When the fragment manager already holds a fragment for the container, that fragment only
 * receives the new extras. Otherwise a new goods-list fragment is created, given the extras and
 * added.
 */
package com.zennerel.client.market.beauty;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.beauty.fragment.BeautyWholeSaleGoodsListFragment;

import java.util.LinkedHashMap;

public class BeautyWholeSaleRootActivity extends BaseRootActivity
{

	@BindView(R.id.fg_beauty_whole_sale_root_container)
	public FrameLayout fgBeautyWholeSaleRootContainer;

	@Override
	public void onCreate(Bundle p_saveInstanceState) {
		super.onCreate(p_saveInstanceState);
		setContentView(R.layout.activity_beauty_whole_sale_root, "美美拼");
		ButterKnife.bind(this);
		LinkedHashMap<String, Object> exParameter = getAllExtraParameter();
		BaseRootFragment beautyStoreFragment = (BaseRootFragment) getSupportFragmentManager().findFragmentById(R.id.fg_beauty_whole_sale_root_container);
		// Returning here keeps a second fragment from being stacked in the same container when the
		// activity is recreated and the manager has restored the old one.
		if (beautyStoreFragment != null) {
			beautyStoreFragment.setExParameter(exParameter);
			return;
		}
		beautyStoreFragment = new BeautyWholeSaleGoodsListFragment();
		beautyStoreFragment.setExParameter(exParameter);
		// The extras are set before the transaction commits, so the fragment already has them when
		// its lifecycle begins.
		getSupportFragmentManager().beginTransaction().add(R.id.fg_beauty_whole_sale_root_container, beautyStoreFragment).commit();
	}
}
