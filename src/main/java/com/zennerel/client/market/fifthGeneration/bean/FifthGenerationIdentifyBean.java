/*
 * Holds identify data as a cache bean and turns it into an ordered list of recycler groups.
 * configurationGroup deep-copies a bean and fills the copy's groups with the layout that
 * configurationGroupForRecord builds, a member layout or a non-member layout chosen from
 * is_member. Five sub-beans are read lazily from the BaseCacheBean cache the first time their
 * getter runs, then kept in their fields; setters replace them. The share, buy and member fields
 * carry nested share, buy and profile data.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 5G认证信息
 */

public class FifthGenerationIdentifyBean extends BaseCacheBean {

    /**
     * Starts as an empty list, so getGroups returns an empty list, not null, for a bean that never
     * went through configurationGroup, unless the public field is set to null.
     */
    public List<BaseRecyclerItemGroup> groups = new ArrayList<>();

    /**
     * Compared with "1" in configurationGroupForRecord; any other value, null included, selects
     * the non-member layout.
     */
    public String is_member;

    /**
     * Builds groups on a deep copy, so the caller's bean and its groups stay untouched. The layout
     * is read from the copy's is_member, so the copy has to exist before
     * configurationGroupForRecord runs.
     */
    public static FifthGenerationIdentifyBean configurationGroup(FifthGenerationIdentifyBean originBean) {
        FifthGenerationIdentifyBean result = CloneObjectUtil.deepCopy(originBean);
        result.groups = FifthGenerationIdentifyBean.configurationGroupForRecord(result);
        return result;
    }

    public static List<BaseRecyclerItemGroup> configurationGroupForRecord(FifthGenerationIdentifyBean bean) {
        List<BaseRecyclerItemGroup> result = new ArrayList<>();
        boolean equals = false; // 判断是否是会员，1为会员
        // A null bean or a null is_member throws NullPointerException here; the empty catch
        // swallows it and leaves equals false, which gives the non-member layout.
        try {
            equals = bean.is_member.equals("1");
        }catch (Exception e) {}
        if(equals) {
            // Member layout: seven sections, each a triple of header (groupType 6000), item (6001)
            // and footer (6002) that share one tag. The tags go into the list in the order 1, 2,
            // 3, 4, 8, 5, 6, and nothing sorts them afterwards. Every group has itemPosition 0 and
            // section 0, so tag and groupType are the only fields that tell groups apart.
            BaseRecyclerItemGroup group;
            group = new BaseRecyclerItemGroup();
            group.name = "vip信息";
            group.groupType = 6000;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 1;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "金币Item";
            group.groupType = 6001;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 1;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "金币尾部";
            group.groupType = 6002;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 1;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "金额信息";
            group.groupType = 6000;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 2;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "金额Item";
            group.groupType = 6001;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 2;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "金额尾部";
            group.groupType = 6002;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 2;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "我的收益";
            group.groupType = 6000;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 3;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "收益Item";
            group.groupType = 6001;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 3;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "收益尾部";
            group.groupType = 6002;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 3;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "我的粉丝";
            group.groupType = 6000;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 4;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "粉丝Item";
            group.groupType = 6001;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 4;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "粉丝尾部";
            group.groupType = 6002;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 4;
            result.add(group);

            // The tag 8 triple is added between tag 4 and tag 5. Its item and footer reuse the
            // names of the tag 3 triple, so the two triples differ only by tag.
            group = new BaseRecyclerItemGroup();
            group.name = "体验官权益";
            group.groupType = 6000;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 8;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "收益Item";
            group.groupType = 6001;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 8;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "收益尾部";
            group.groupType = 6002;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 8;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "其他入口";
            group.groupType = 6000;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 5;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "其他Item";
            group.groupType = 6001;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 5;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "其他尾部";
            group.groupType = 6002;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 5;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "好友邀请";
            group.groupType = 6000;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 6;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "邀请Item";
            group.groupType = 6001;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 6;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "邀请尾部";
            group.groupType = 6002;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 6;
            result.add(group);
        }else {
            // Non-member layout: a single triple with tag 7. Its header and footer have the same
            // name and differ only by groupType.
            BaseRecyclerItemGroup group;
            group = new BaseRecyclerItemGroup();
            group.name = "5G推销信息";
            group.groupType = 6000;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 7;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "5G推销信息Item";
            group.groupType = 6001;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 7;
            result.add(group);

            group = new BaseRecyclerItemGroup();
            group.name = "5G推销信息";
            group.groupType = 6002;
            group.itemPosition = 0;
            group.section = 0;
            group.tag = 7;
            result.add(group);
        }
        // Returns 21 groups when is_member is "1" (seven triples) and 3 groups otherwise.
        return result;
    }

    public List<BaseRecyclerItemGroup> getGroups() {
        return groups;
    }

    public FifthGenIdentifyShareBean identifyShareBean;                          // 推销分享信息


    /**
     * Reads the cache only while the field is null; after that it returns the held object even if
     * the cache changes. Any exception from the cache read is swallowed, so the field can stay
     * null and the method returns null. Because the field is still null, the next call tries the
     * cache again.
     */
    public FifthGenIdentifyShareBean getIdentifyShareBean() {
        try {
            if(identifyShareBean == null) {
                identifyShareBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyShareBean.class);
            }
        }catch ( Exception e ){}
        return identifyShareBean;
    }

    /**
     * Setting null here makes the next getIdentifyShareBean call read the cache again.
     */
    public void setIdentifyShareBean(FifthGenIdentifyShareBean identifyShareBean) {
        this.identifyShareBean = identifyShareBean;
    }

    public FifthGenIdentifyOtherBean identifyOtherBean;

    /**
     * Uses the same lazy cache read as getIdentifyShareBean. A failed read returns null, and the
     * read is retried on the next call.
     */
    public FifthGenIdentifyOtherBean getIdentifyOtherBean() {
        try {
            if(identifyOtherBean == null ) {
                identifyOtherBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyOtherBean.class);
            }
        }catch (Exception e){}

        return identifyOtherBean;
    }

    public void setIdentifyOtherBean(FifthGenIdentifyOtherBean identifyOtherBean) {
        this.identifyOtherBean = identifyOtherBean;
    }

    public FifthGenIdentifyRightBean mineRightsBean;

    /**
     * Uses the same lazy cache read as getIdentifyShareBean. A failure leaves mineRightsBean null,
     * and the next call tries again.
     */
    public FifthGenIdentifyRightBean getMineRightsBean() {
        try {
            if(mineRightsBean == null) {
                mineRightsBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyRightBean.class);
            }
        }catch (Exception e){}
        return mineRightsBean;
    }

    public void setMineRightsBean(FifthGenIdentifyRightBean mineRightsBean) {
        this.mineRightsBean = mineRightsBean;
    }

    public FifthGenIdentifyImageBean imageBean;

    /**
     * Uses the same lazy cache read as getIdentifyShareBean, keyed by
     * FifthGenIdentifyImageBean.class.
     */
    public FifthGenIdentifyImageBean getImageBean() {
        try {
            if(imageBean == null) {
                imageBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyImageBean.class);
            }
        }catch (Exception e){}
        return imageBean;
    }

    public void setImageBean(FifthGenIdentifyImageBean imageBean) {
        this.imageBean = imageBean;
    }


    public FifthGenIdentifyExRightBean experienceRightsBean;

    /**
     * Uses the same lazy cache read as the other sub-bean getters. A swallowed exception returns
     * null.
     */
    public FifthGenIdentifyExRightBean getExperienceRightsBean() {
        try {
            if (experienceRightsBean == null) {
                experienceRightsBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyExRightBean.class);
            }
        }catch (Exception e){

        }
        return experienceRightsBean;
    }

    public void setExperienceRightsBean(FifthGenIdentifyExRightBean experienceRightsBean) {
        this.experienceRightsBean = experienceRightsBean;
    }

    /**
     * Unlike the sub-beans above, share, buy and member are plain fields with no cache fallback,
     * so they stay null unless something assigns them.
     */
    public ShareInfoBean share;
    public BuyInfoBean buy;
    public IdentifyInfoBean member;

    /**
     * Inner, non-static classes, so Java ties each instance to an enclosing
     * FifthGenerationIdentifyBean instance.
     */
    public class BuyInfoBean extends BaseBean {

        public String mid;
        public String bg;
    }

    public class ShareInfoBean extends BaseBean {

        public String url;
        public String img;
        public String title;
        public String subtitle;
    }

    /**
     * Fan counts held as strings, so any arithmetic on them needs parsing first.
     */
    public class IdentifyFansInfoBean extends BaseBean {

        public String this_month_total;
        public String last_month_total;
        public String direct_total;
        public String indirect_total;
        public String fans_vip_total;
        public String fans_gen_total;
    }

    public class IdentifyInfoBean extends BaseBean {

        public String nickname;
        public String headerimg;
        public String ulevel_title;
        public String ulevel;
        public String invite_code;
        public String shop_url;
        public String balance;
        public String balance_total;
        /**
         * Nested fan counts for the member. This field is null unless it is assigned.
         */
        public IdentifyFansInfoBean fans_num;
        public String has_btn;
    }
}
