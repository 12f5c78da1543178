/*
 * Reports the index of the bottom tab that is currently selected.
 */
package com.zennerel.client.ui.listener;

/**
 * 选中fragment
 */
public interface OnCheckedFragmentListener {
    void returnCurrentBottomTab(int index);
}
