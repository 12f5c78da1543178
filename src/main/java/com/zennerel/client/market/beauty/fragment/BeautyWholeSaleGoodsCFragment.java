/*
 * Adds nothing to BeautyWholeSaleGoodsFragment; it inherits all of its behavior under a separate
 * class.
 */
package com.zennerel.client.market.beauty.fragment;

public class BeautyWholeSaleGoodsCFragment extends BeautyWholeSaleGoodsFragment {
}
