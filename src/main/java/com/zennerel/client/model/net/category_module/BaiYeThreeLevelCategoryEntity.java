/*
 * Leaf of the category tree: a code and text with no children.
 */
package com.zennerel.client.model.net.category_module;

public class BaiYeThreeLevelCategoryEntity {
    public String code;
    public String text;
}
