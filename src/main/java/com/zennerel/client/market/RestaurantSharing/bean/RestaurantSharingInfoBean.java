/*
 * Holds the details of a group-buy dish: pricing, stock, banner images, the store's contact and
 * location, share text, and the open teams in ptm_list, which RestaurantSharingTeamAdapter shows
 * one row per entry.
 */
package com.zennerel.client.market.RestaurantSharing.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

/**
 * @Description 带拼团好友的餐品信息
 */
public class RestaurantSharingInfoBean extends BaseBean {

    public String can_buy;
    public String des;
    public String id;
    public String price;
    public String explain_url;
    public String original_price;
    public String pintuan_num;
    public String stock;
    public String title;
    public String stoid;
    public String store_name;
    public String remark;
    /**
     * A null list makes the team adapter show no rows.
     */
    public List<SharingInfoTeamBean> ptm_list;
    public SharingInfoBean share_info;

    public SharingInfoStoreBean store_info;

    public List<String> banner;

    public class SharingInfoStoreBean extends BaseBean {
        public String address;
        public String lat;
        public String lng;
        public String mobile;
        public String service_time;
        public String store_name;
        public String store_img;
    }

    /**
     * 分享文案
     */
    public class SharingInfoBean extends BaseBean {

        public String cont;
        public String img;
        public String tit;
        /**
         * A non-empty url on a team's share_info enables that team's invite button.
         */
        public String url;

        public SharingInfoBean() {

        }
    }

    public class SharingInfoTeamBean extends BaseBean {
        public String avatar;
        /**
         * The team adapter treats only "1" as the current user's own team.
         */
        public String is_me;
        public String name;
        /**
         * Shown as the number of members still missing.
         */
        public String surplus;
        public String group_id;

        public SharingInfoBean share_info;   // 分享文案和链接，可以邀请好友

        public SharingInfoTeamBean() {

        }
    }

}
