/*
 * Carries a tab index and a selected index, each with its own setter.
 */
package com.zennerel.client.model.event;

/**
 * 选中 tab 事件
 */
public class SelectedIndexEvent {

    /**
     * Both start at 0 until set, so a fresh event points at the first tab.
     */
    public int index;
    public int selectedIndex;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
