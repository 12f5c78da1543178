/*
 * Hosts the store fragment in a frame container and forwards the launch extras to it. A fragment
 * the manager restored for that container is reused and only given fresh extras. When there is
 * none, a new store fragment is created, given the extras and added.
 */
package com.zennerel.client.market.beauty.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.beauty.fragment.BeautyStoreFragment;

import java.util.LinkedHashMap;

public class BeautyStoreActivity extends BaseRootActivity
{
	@BindView(R.id.fg_beauty_store_container)
	public FrameLayout fgBeautyStoreContainer;

	@Override
	public void onCreate(Bundle p_saveInstanceState) {
		super.onCreate(p_saveInstanceState);
		setContentView(R.layout.activity_beauty_store, "丽人医美");
		ButterKnife.bind(this);
		LinkedHashMap<String, Object> exParameter = getAllExtraParameter();
		BaseRootFragment beautyStoreFragment = (BaseRootFragment) getSupportFragmentManager().findFragmentById(R.id.fg_beauty_store_container);
		// Returning here prevents a duplicate fragment from being added on top of the restored
		// one.
		if (beautyStoreFragment != null) {
			beautyStoreFragment.setExParameter(exParameter);
			return;
		}
		beautyStoreFragment = new BeautyStoreFragment();
		beautyStoreFragment.setExParameter(exParameter);
		getSupportFragmentManager().beginTransaction().add(R.id.fg_beauty_store_container, beautyStoreFragment).commit();
	}
}
