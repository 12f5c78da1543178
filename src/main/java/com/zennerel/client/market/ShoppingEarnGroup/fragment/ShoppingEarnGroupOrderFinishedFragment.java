package com.zennerel.client.market.ShoppingEarnGroup.fragment;

/***
 * 已完成
 */
public class ShoppingEarnGroupOrderFinishedFragment extends ShoppingEarnGroupOrderFragment {
}
