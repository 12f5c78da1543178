/*
 * Pairs one cover image URL with a list of photo entities. The setter keeps the given list
 * reference, so later changes to that list show through here.
 */
package com.zennerel.client.model;

import java.util.List;

public class ImageUrlModel {

    public String coverImageUrl;

    public List<LifeShowPhotoEntity> articleImgUrlList;

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public List<LifeShowPhotoEntity> getArticleImgUrlList() {
        return articleImgUrlList;
    }

    public void setArticleImgUrlList(List<LifeShowPhotoEntity> articleImgUrlList) {
        this.articleImgUrlList = articleImgUrlList;
    }

}
