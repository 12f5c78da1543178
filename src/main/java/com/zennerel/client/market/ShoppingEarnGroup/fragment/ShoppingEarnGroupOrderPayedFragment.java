/*
 * Inherits all behaviour from ShoppingEarnGroupOrderFragment; its parent gives it type "1".
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

public class ShoppingEarnGroupOrderPayedFragment extends ShoppingEarnGroupOrderFragment {
}
