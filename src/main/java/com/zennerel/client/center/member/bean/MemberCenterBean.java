/*
 * Assembles the member center page model from two sources. db_memberCenterBean rebuilds it from
 * seven cached sub-beans. memberCenterBeanWithResponse fills it from a network response, whose
 * wildcard entries are matched by key to each sub-bean. getBannerEntities turns banner entries
 * into banner entities with routing data, and getGroups returns a fixed header/item/footer layout
 * for four sections. Parse and cache failures are swallowed, so any sub-bean may be left null.
 */
package com.zennerel.client.center.member.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.model.net.qiniu_module.HomeBannerEntity;
import com.zennerel.client.model.net.qiniu_module.RouterConfigEntity;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MemberCenterBean  extends BaseBean {

    /**
     * These keys are matched against each wildcard entry's uk. The three balance beans parse JSON
     * taken from the entry itself.
     */
    static public String Wallet_Wildcard_Key = "wallet_balance_model";
    static public String Dcoin_Wildcard_Key = "dcoin_balance_model";
    static public String MD_Wildcard_Key = "md_balance_model";

    /**
     * These four keys select list beans whose raw JSON is read from wildcardListJson at the
     * entry's index, or which are loaded from cache.
     */
    static public String Banner_Wildcard_Key= "cache_api_banners_file_10";
    static public String MemberNav_Wildcard_Key= "cache_api_navs_file_52";
    static public String EcardNav_Wildcard_Key= "cache_api_navs_file_51";
    static public String PartnerNav_Wildcard_Key= "cache_api_navs_file_53";

    public String level_title;          //用户等级
    public String buy_url;              //开通、升级链接

    public MemberCenterWalletBean wallet_balance;       //钱包余额
    public MemberCenterMDCoinBean md_balance;           //M豆
    public MemberCenterDcoinBean dcoin_balance;         //D币

    /**
     * Each of the seven sub-beans stays null when neither the response nor the cache supplied it.
     */
    public MemberCenterBannerBean bannerBean;
    public MemberCenterMemberNavBean memberBean;
    public MemberCenterEcardNavBean ecardBean;
    public MemberCenterPartnerNavBean partnerBean;

    public ArrayList<HomeBannerEntity> bannerEntities = new ArrayList<>();
    public List<ItemGroup> groups = new ArrayList<>();

    /**
     * Builds a new list on every call, one entity per banner entry in order; the local list
     * shadows the field of the same name and does not update it.
     */
    public ArrayList<HomeBannerEntity> getBannerEntities() {
        ArrayList<HomeBannerEntity> bannerEntities = new ArrayList<>();
        // If bannerBean or its json list is null, the outer catch logs the message and an empty
        // list is returned; a failure partway through returns the entities added so far.
        try {
            for (int i = 0; i < bannerBean.json.size(); i++) {
                NetRequestWildcardInfoBean.MapinfosBean bean = bannerBean.json.get(i);
                HomeBannerEntity entity = new HomeBannerEntity();
                // Each block has its own try, so a failing op item still leaves id, name and image
                // set, and the entity is added either way.
                try {
                    entity.id = bean.id;
                    entity.name = bean.name;
                    entity.imgUrl = bean.iconUrl;
                } catch (Exception e) {
                }
                try {
                    // If the op item is missing or a copy fails, mapinfos keeps its default and
                    // the banner gets no route.
                    NetRequestWildcardInfoBean.OpItemBean opItemBean = bean.getOpItemBean();
                    RouterConfigEntity routerConfigEntity = new RouterConfigEntity();
                    routerConfigEntity.id = opItemBean.id;
                    routerConfigEntity.description = opItemBean.description;
                    routerConfigEntity.type = opItemBean.type;
                    routerConfigEntity.webType = opItemBean.webType;
                    routerConfigEntity.isLogin = opItemBean.isLogin;
                    routerConfigEntity.resource = opItemBean.resource;
                    // The route title comes from the banner's name, not from the op item.
                    routerConfigEntity.titleName = bean.name;
                    entity.mapinfos = routerConfigEntity;
                } catch (Exception e) {
                }
                bannerEntities.add(entity);
            }
        }catch (Exception e){
            PrintLog.debug(e.getMessage());
        }
        return bannerEntities;
    }

    /**
     * The layout is fixed and ignores loaded data. Sections 0 to 3 each have spanSize equal to
     * groupId + 1. Section 0 has only a header and a footer, and sections 1 to 3 each add one item
     * between them, so 2 + 3 + 3 + 3 = 11 rows.
     */
    public List<ItemGroup> getGroups() {
        List<ItemGroup> data = new ArrayList<>();

        {
            ItemGroup group = new ItemGroup();
            group.title = "banner";
            group.type = ItemGroup.GroupEnum.HEADER;
            group.itemPosition = 0;
            group.groupId = 0;
            group.spanSize = 1;
            data.add(group);

            ItemGroup group_foot = new ItemGroup();
            group_foot.title = "banner";
            group_foot.type = ItemGroup.GroupEnum.FOOTER;
            group_foot.itemPosition = 0;
            group_foot.groupId = 0;
            group_foot.spanSize = 1;
            data.add(group_foot);

        }


        {
            ItemGroup group = new ItemGroup();
            group.title = "乐享享会员";
            group.type = ItemGroup.GroupEnum.HEADER;
            group.itemPosition = 0;
            group.groupId = 1;
            group.spanSize = 2;
            data.add(group);

            // The loop runs once and yields one item at itemPosition 0; raising the bound to n
            // adds items 0 to n-1 under the same groupId.
            for(int i=0;i<1;i++){
                ItemGroup group_child = new ItemGroup();
                group_child.title = "乐享享会员尾部";
                group_child.type = ItemGroup.GroupEnum.ITEM;
                group_child.itemPosition = i;
                group_child.groupId = 1;
                group_child.spanSize = 2;
                data.add(group_child);
            }

            ItemGroup group_foot = new ItemGroup();
            group_foot.title = "乐享享会员尾部";
            group_foot.type = ItemGroup.GroupEnum.FOOTER;
            group_foot.itemPosition = 0;
            group_foot.groupId = 1;
            group_foot.spanSize = 2;
            data.add(group_foot);
        }

        {
            ItemGroup group = new ItemGroup();
            group.title = "一卡通VIP会员";
            group.type = ItemGroup.GroupEnum.HEADER;
            group.itemPosition = 0;
            group.groupId = 2;
            group.spanSize = 3;
            data.add(group);

            for(int i=0;i<1;i++){
                ItemGroup group_child = new ItemGroup();
                group_child.title = "一卡通Item";
                group_child.type = ItemGroup.GroupEnum.ITEM;
                group_child.itemPosition = i;
                group_child.groupId = 2;
                group_child.spanSize = 3;
                data.add(group_child);
            }

            ItemGroup group_foot = new ItemGroup();
            group_foot.title = "一卡通尾部";
            group_foot.type = ItemGroup.GroupEnum.FOOTER;
            group_foot.itemPosition = 0;
            group_foot.groupId = 2;
            group_foot.spanSize = 3;
            data.add(group_foot);
        }

        {
            ItemGroup group = new ItemGroup();
            group.title = "联盟合伙人";
            group.type = ItemGroup.GroupEnum.HEADER;
            group.itemPosition = 0;
            group.groupId = 3;
            group.spanSize = 4;
            data.add(group);

            for(int i=0;i<1;i++){
                ItemGroup group_child = new ItemGroup();
                group_child.title = "一卡通Item";
                group_child.type = ItemGroup.GroupEnum.ITEM;
                group_child.itemPosition = i;
                group_child.groupId = 3;
                group_child.spanSize = 4;
                data.add(group_child);
            }

            ItemGroup group_foot = new ItemGroup();
            group_foot.title = "一卡通尾部";
            group_foot.type = ItemGroup.GroupEnum.FOOTER;
            group_foot.itemPosition = 0;
            group_foot.groupId = 3;
            group_foot.spanSize = 4;
            data.add(group_foot);
        }


        return data;
    }

    /**
     * Looks up each of the seven cached beans on its own, so a missing or failing one only leaves
     * its field null. isUse records whether any lookup succeeded, and the method returns null only
     * when none did. For example, if only the wallet bean is cached, the result has wallet_balance
     * set and the other six fields null.
     */
    static public MemberCenterBean db_memberCenterBean(){

        MemberCenterBean memberCenterBean = null;

        boolean isUse = false;
        memberCenterBean = new MemberCenterBean();
        {
            MemberCenterWalletBean bean = null;

            try {
                bean = BaseCacheBean.getCacheDataBean(MemberCenterWalletBean.class);
                // Turning a null lookup into an exception sends it to the same empty catch as a
                // failed lookup, so both leave the field unset and isUse unchanged.
                if(bean == null){
                    throw new Exception("!!!");
                }
                memberCenterBean.wallet_balance = bean;
                isUse = true;
            } catch (Exception e) {
            }
        }

        {
            MemberCenterDcoinBean bean = null;
            try {
                bean = BaseCacheBean.getCacheDataBean(MemberCenterDcoinBean.class);
                if(bean == null){
                    throw new Exception("!!!");
                }
                memberCenterBean.dcoin_balance = bean;
                isUse = true;
            } catch (Exception e) {
            }
        }

        {
            MemberCenterMDCoinBean bean = null;
            try {
                bean = BaseCacheBean.getCacheDataBean(MemberCenterMDCoinBean.class);
                if(bean == null){
                    throw new Exception("!!!");
                }
                memberCenterBean.md_balance = bean;
                isUse = true;
            } catch (Exception e) {
            }
        }

        {
            MemberCenterBannerBean bean = null;
            try {
                bean = BaseCacheBean.getCacheDataBean(MemberCenterBannerBean.class);
                if(bean == null){
                    throw new Exception("!!!");
                }
                memberCenterBean.bannerBean = bean;
                isUse = true;
            } catch (Exception e) {
            }
        }

        {
            MemberCenterMemberNavBean bean = null;
            try {
                bean = BaseCacheBean.getCacheDataBean(MemberCenterMemberNavBean.class);
                if(bean == null){
                    throw new Exception("!!!");
                }
                memberCenterBean.memberBean = bean;
                isUse = true;
            } catch (Exception e) {
            }
        }

        {
            MemberCenterEcardNavBean bean = null;
            try {
                bean = BaseCacheBean.getCacheDataBean(MemberCenterEcardNavBean.class);
                if(bean == null){
                    throw new Exception("!!!");
                }
                memberCenterBean.ecardBean = bean;
                isUse = true;
            } catch (Exception e) {
            }
        }

        {
            MemberCenterPartnerNavBean bean = null;
            try {
                bean = BaseCacheBean.getCacheDataBean(MemberCenterPartnerNavBean.class);
                if(bean == null){
                    throw new Exception("!!!");
                }
                memberCenterBean.partnerBean = bean;
                isUse = true;
            } catch (Exception e) {
            }
        }

        if(isUse){
            return memberCenterBean;
        }else{
            return null;
        }
    }

    /**
     * Always returns a new model, never null. level_title and buy_url come from dataBean, and the
     * sub-beans come from the wildcard list.
     */
    static public MemberCenterBean memberCenterBeanWithResponse(NetRequestResponseBean<MemberCenterBean> responseBean){

        MemberCenterBean memberCenterBean = new MemberCenterBean();

        // If dataBean is missing, both strings stay null and the wildcard loop still runs.
        try {
            memberCenterBean.level_title = responseBean.dataBean.level_title;
            memberCenterBean.buy_url = responseBean.dataBean.buy_url;
        }catch (Exception e){
        }

        // Each entry is compared with the seven keys in order. An entry matching none is ignored,
        // and a later entry with the same key overwrites the earlier one. The loop has no
        // surrounding try, so a null wildcardListBean or null uk throws out of this method.
        for(int i = 0;i < responseBean.wildcardListBean.size();i++){
            NetRequestResponseBean.WildcardInfoBean bean = responseBean.wildcardListBean.get(i);
            if(bean.uk.equals(Wallet_Wildcard_Key)){
                // The balance branches parse the entry's own JSON and never read the cache; each
                // field takes whatever wildcardBean returns.
                String jsonStr = bean.getJsonObj();
                memberCenterBean.wallet_balance = MemberCenterWalletBean.wildcardBean(bean.v, jsonStr);
            }

            else if(bean.uk.equals(Dcoin_Wildcard_Key)){
                String jsonStr = bean.getJsonObj();
                memberCenterBean.dcoin_balance = MemberCenterDcoinBean.wildcardBean(bean.v, jsonStr);
            }

            else if(bean.uk.equals(MD_Wildcard_Key)){
                String jsonStr = bean.getJsonObj();
                memberCenterBean.md_balance = MemberCenterMDCoinBean.wildcardBean(bean.v, jsonStr);
            }

            else if(bean.uk.equals(Banner_Wildcard_Key)){
                try {
                    // rs equal to "1" selects the cached copy. Any other value parses the raw JSON
                    // at the same index, which assumes wildcardListJson is aligned with
                    // wildcardListBean, and caches it under version v. For example, rs "0" with v
                    // "7" parses and caches that JSON as version "7". A null rs or a short raw
                    // list lands in the catch, which also falls back to the cache.
                    if(!bean.rs.equals("1")) {
                        String jsonStr = responseBean.wildcardListJson.get(i);
                        memberCenterBean.bannerBean = MemberCenterBannerBean.wildcardBean(bean.v, jsonStr);
                    }else{
                        memberCenterBean.bannerBean = BaseCacheBean.getCacheDataBean(MemberCenterBannerBean.class);
                    }
                } catch (Exception e) {
                    // The fallback has its own try, so a failing cache read leaves the field
                    // unchanged instead of ending the loop.
                    try {
                        memberCenterBean.bannerBean = BaseCacheBean.getCacheDataBean(MemberCenterBannerBean.class);
                    } catch (Exception e2) {
                    }
                }
            }

            else if(bean.uk.equals(MemberNav_Wildcard_Key)){
                try {
                    // Same rs and cache fallback rule as the banner branch.
                    if(!bean.rs.equals("1")) {
                        String jsonStr = responseBean.wildcardListJson.get(i);
                        memberCenterBean.memberBean = MemberCenterMemberNavBean.wildcardBean(bean.v, jsonStr);
                    }else{
                        memberCenterBean.memberBean = BaseCacheBean.getCacheDataBean(MemberCenterMemberNavBean.class);
                    }
                } catch (Exception e) {
                    try {
                        memberCenterBean.memberBean = BaseCacheBean.getCacheDataBean(MemberCenterMemberNavBean.class);
                    } catch (Exception e2) {
                    }
                }
            }

            else if(bean.uk.equals(EcardNav_Wildcard_Key)){
                try {
                    // Same rs and cache fallback rule as the banner branch.
                    if(!bean.rs.equals("1")) {
                        String jsonStr = responseBean.wildcardListJson.get(i);
                        memberCenterBean.ecardBean = MemberCenterEcardNavBean.wildcardBean(bean.v, jsonStr);
                    }else{
                        memberCenterBean.ecardBean = BaseCacheBean.getCacheDataBean(MemberCenterEcardNavBean.class);
                    }
                } catch (Exception e) {
                    try {
                        memberCenterBean.ecardBean = BaseCacheBean.getCacheDataBean(MemberCenterEcardNavBean.class);
                    } catch (Exception e2) {
                    }
                }
            }

            else if(bean.uk.equals(PartnerNav_Wildcard_Key)){
                try {
                    // Same rs and cache fallback rule as the banner branch.
                    if(!bean.rs.equals("1")) {
                        String jsonStr = responseBean.wildcardListJson.get(i);
                        memberCenterBean.partnerBean = MemberCenterPartnerNavBean.wildcardBean(bean.v, jsonStr);
                    }else{
                        memberCenterBean.partnerBean = BaseCacheBean.getCacheDataBean(MemberCenterPartnerNavBean.class);
                    }
                } catch (Exception e) {
                    try {
                        memberCenterBean.partnerBean = BaseCacheBean.getCacheDataBean(MemberCenterPartnerNavBean.class);
                    } catch (Exception e2) {
                    }
                }
            }

        }

        return memberCenterBean;
    }

}
