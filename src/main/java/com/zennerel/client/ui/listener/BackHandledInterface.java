/*
 * Declares one callback through which the host receives the currently selected
 * BackHandledFragment.
 */
package com.zennerel.client.ui.listener;

import com.zennerel.client.ui.fragment.web.BackHandledFragment;

// 向Activity提供方法接口
public interface BackHandledInterface {

    void setSelectedFragment(BackHandledFragment backHandledFragment);
}
