/*
 * Holds one section of the beauty list. Each section has an industry, a title and its service
 * items, with direct getters and setters for each.
 */
package com.zennerel.client.model.net.homepage_module.beauty_module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeautyListEntity {

    public String industry;
    public String title;
    /**
     * The key "bItem" is case-sensitive. Each element of that array becomes a BeautyEntity, and
     * the field is null when the key is missing.
     */
    @SerializedName("bItem")
    public List<BeautyEntity> itemList;

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemList(List<BeautyEntity> itemList) {
        this.itemList = itemList;
    }

    public String getIndustry() {
        return industry;
    }

    public String getTitle() {
        return title;
    }

    public List<BeautyEntity> getItemList() {
        return itemList;
    }

}
