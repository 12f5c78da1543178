/*
 * Callback for an item click, giving the menu position and the clicked data item.
 */
package com.zennerel.client.view.dropdownmenu.interfaces;

public interface OnFilterItemClickListener<DATA> {
    void onItemClick(int menuPosition, DATA item);
}
