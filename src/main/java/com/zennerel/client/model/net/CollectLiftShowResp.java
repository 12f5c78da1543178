/*
 * Holds the user's saved life-show articles together with the number saved.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 收藏的生活秀
 */
public class CollectLiftShowResp {

    /**
     * The count is a string and is not derived from the list's size.
     */
    public String collectNum;
    /**
     * Stays null when the response has no list, so callers must check before iterating.
     */
    public List<ListBean> list;

    public String getCollectNum() {
        return collectNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One saved article: cover, author nickname and avatar, title, link, category and counts.
     */
    public static class ListBean {

        public String imageUrl;
        public String nickname;
        /**
         * Snake-case name matches the response key; its getter keeps the same underscore form.
         */
        public String thumbs_up;
        public String title;
        /**
         * view, thumbs_up and commentNum are counts kept as strings, so they need parsing before
         * any arithmetic.
         */
        public String view;
        /**
         * articleUrl is the address the article opens at.
         */
        public String articleUrl;
        public String catName;
        public String commentNum;
        public String headerImg;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getThumbs_up() {
            return thumbs_up;
        }

        public String getTitle() {
            return title;
        }

        public String getView() {
            return view;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public String getCatName() {
            return catName;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getHeaderImg() {
            return headerImg;
        }
    }
}
