/*
 * Wraps a KsAdSDK content-page item so callers read its id, position, video duration and material
 * type through getters. Each getter reads the wrapped item's field directly.
 */
package com.fn.adsdk.feed;

import com.kwad.sdk.api.KsContentPage;

/**
 * 单列流页面
 */
public final class FNContentPage {
    /**
     * 单列流视频内容
     */
    public static final class ContentItem {
        public com.kwad.sdk.api.KsContentPage.ContentItem sdkItem;

        /**
         * There is no null check, so a null item fails only when a getter is first called.
         */
        public ContentItem(com.kwad.sdk.api.KsContentPage.ContentItem sdkItem) {
            this.sdkItem = sdkItem;
        }

        /**
         * 视频内容id
         */
        public String getId() {
            return sdkItem.id;
        }

        /**
         * 视频内容位置索引
         */
        public int getPosition() {
            return sdkItem.position;
        }

        /**
         * 视频时长
         */
        public long getVideoDuration() {
            return sdkItem.videoDuration;
        }

        /**
         * 物料类型
         */
        public int getMaterialType() {
            return sdkItem.materialType;
        }
    }
}
