/*
 * Hosts the order-confirmation fragment, giving it the launch extras before adding it to the cart
 * container.
 */
package com.zennerel.client.market.beauty.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.beauty.fragment.BeautyWholeSaleGoodsShopingCartFragment;

import java.util.LinkedHashMap;

/**
 * 确认订单
 */

public class BeautyWholeSaleGoodsShoppingCartActivity extends BaseRootActivity
{
	@Override
	public void onCreate(Bundle p_saveInstanceState) {
		super.onCreate(p_saveInstanceState);
		setContentView(R.layout.activity_beauty_whole_sale_goods_shoping_cart, "确认订单");
		ButterKnife.bind(this);
		LinkedHashMap<String, Object> exParameter = getAllExtraParameter();
		// A new fragment is created on each call, without looking up one the manager may already
		// hold for the container.
		BaseRootFragment beautyStoreFragment = new BeautyWholeSaleGoodsShopingCartFragment();
		// The extras are set before the transaction commits, so the fragment already has them when
		// its lifecycle starts.
		beautyStoreFragment.setExParameter(exParameter);
		getSupportFragmentManager().beginTransaction().add(R.id.fg_beauty_whole_sale_goods_shopping_car_container, beautyStoreFragment).commit();
	}
}
