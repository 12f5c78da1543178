/*
 * Holds the right-hand content of the category page as four lists: banners, effects, group items
 * and recommendations.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 分类页右侧内容
 */
public class CategoryContentResp {

    /**
     * Each list can be null when missing from the response; callers must check before use.
     */
    public List<BannerBean> banner;
    public List<EffectBean> effect;
    public List<GroupItemBean> groupItem;
    public List<RecommendBean> recommend;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<EffectBean> getEffect() {
        return effect;
    }

    public List<GroupItemBean> getGroupItem() {
        return groupItem;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    /**
     * Banner entry: a service id with its cover image.
     */
    public static class BannerBean {

        public String serviceId;
        public String serviceCover;

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceCover() {
            return serviceCover;
        }
    }

    /**
     * Effect entry: a note and a cover, with no service id, so it does not link to a service.
     */
    public static class EffectBean {

        public String note;
        public String serviceCover;

        public String getNote() {
            return note;
        }

        public String getServiceCover() {
            return serviceCover;
        }
    }

    /**
     * Group item entry: service id, note and cover.
     */
    public static class GroupItemBean {

        public String serviceId;
        public String note;
        public String serviceCover;

        public String getServiceId() {
            return serviceId;
        }

        public String getNote() {
            return note;
        }

        public String getServiceCover() {
            return serviceCover;
        }
    }

    /**
     * Recommendation entry with the same three fields as GroupItemBean, kept as its own type.
     */
    public static class RecommendBean {

        public String serviceId;
        public String note;
        public String serviceCover;

        public String getServiceId() {
            return serviceId;
        }

        public String getNote() {
            return note;
        }

        public String getServiceCover() {
            return serviceCover;
        }
    }
}
