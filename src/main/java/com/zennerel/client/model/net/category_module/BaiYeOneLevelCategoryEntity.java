/*
 * Top level of a three-level category tree; children holds the next level.
 */
package com.zennerel.client.model.net.category_module;

import java.util.List;

public class BaiYeOneLevelCategoryEntity {

    public String code;
    public String text;
    public List<BaiYeTwoLevelCategoryEntity> children;
}
