/*
 * Middle level of the category tree, linked to leaf entries through children.
 */
package com.zennerel.client.model.net.category_module;

import java.util.List;

public class BaiYeTwoLevelCategoryEntity {

    public String code;
    public String text;
    public List<BaiYeThreeLevelCategoryEntity> children;
}
