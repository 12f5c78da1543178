/*
 * Inherits all behaviour from ShoppingEarnGroupOrderFragment; its parent gives it type "0".
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

public class ShoppingEarnGroupOrderUnpaidFragment extends ShoppingEarnGroupOrderFragment {
}
