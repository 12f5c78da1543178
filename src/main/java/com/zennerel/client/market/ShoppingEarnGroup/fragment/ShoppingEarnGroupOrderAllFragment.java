package com.zennerel.client.market.ShoppingEarnGroup.fragment;

/**
 * 购物赚
 * 说明：我的订单
 */
public class ShoppingEarnGroupOrderAllFragment extends ShoppingEarnGroupOrderFragment {

}
