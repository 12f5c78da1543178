/*
 * Callback fired when a filter is chosen, carrying the menu position, the title, the URL value and
 * the picked area.
 */
package com.zennerel.client.view.dropdownmenu.interfaces;

import com.zennerel.client.model.net.AreaListResp;

public interface OnFilterDoneListener {

	                 void onFilterDone(int menuPosition, String positionTitle, String urlValue, AreaListResp.AreaList item);
}
