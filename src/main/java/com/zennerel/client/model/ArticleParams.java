/*
 * Serializable holder for the fields used to submit an article, with catId preset to "1" and the
 * body kept as a list of ArticleContent entries.
 */
package com.zennerel.client.model;

import java.io.Serializable;
import java.util.List;

public class ArticleParams implements Serializable {
    public String catId = "1";//文章分类ID
    public String title;//文章标题
    public String articleDesc;//文章描述
    public String userId;//用户ID
    public String imgPath;// 封面图片
    /**
     * Serializing this object serializes the list too, so its elements must be Serializable for
     * that to succeed.
     */
    public List<ArticleContent> content;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticleDesc() {
        return articleDesc;
    }

    public void setArticleDesc(String articleDesc) {
        this.articleDesc = articleDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public List<ArticleContent> getContent() {
        return content;
    }

    public void setContent(List<ArticleContent> content) {
        this.content = content;
    }

    /**
     * content is printed through the list's own toString, so each entry's toString text is
     * embedded; a null field prints as null.
     */
    @Override
    public String toString() {
        return "ArticleParams{" +
                "catId='" + catId + '\'' +
                ", title='" + title + '\'' +
                ", articleDesc='" + articleDesc + '\'' +
                ", userId='" + userId + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", content=" + content +
                '}';
    }
}
