package com.zennerel.client.market.ShoppingEarnGroup.fragment;

/**
 * Reuses all of ShoppingEarnGroupSaleFragment's behaviour unchanged under another class name.
 */
public class ShoppingEarnGroupGoodsFragment extends ShoppingEarnGroupSaleFragment {

}
