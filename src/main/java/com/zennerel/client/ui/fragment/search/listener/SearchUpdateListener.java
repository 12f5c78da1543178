/*
 * Callback through which a host activity receives the title of a tapped search result.
 */
package com.zennerel.client.ui.fragment.search.listener;

/**
 * 功能描述：有力搜索框联动更新的接口
 */
public interface SearchUpdateListener {
    void searchUpdate(String title);
}
