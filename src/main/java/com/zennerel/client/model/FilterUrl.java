package com.zennerel.client.model;

/**
 * 筛选菜单的当前选择（单例）：选中的位置与标题、双列表左右两侧的选中项
 */
public class FilterUrl {

    private static FilterUrl instance;

    public int position;
    public String positionTitle;
    public String doubleListLeft;
    public String doubleListRight;

    public static FilterUrl instance() {
        if (instance == null) {
            instance = new FilterUrl();
        }
        return instance;
    }

    public void clear() {
        position = 0;
        positionTitle = null;
        doubleListLeft = null;
        doubleListRight = null;
    }
}
