/*
 * Gson-mapped detail of one store: contact and location strings, formatted category and region
 * labels, image and goods lists, and several string flags. Four boolean helpers each compare one
 * flag to the exact string "1", so null or any other value counts as false. Fields inherited from
 * BaseBean are parsed along with these, and StoreCover is the element type of the imgs list.
 */
package com.zennerel.client.model.net.fanbeihua_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.market.subscribe.bean.SubscribeStoreBean;

import java.util.List;

/**
 * Description : 获取精选商家详情响应
 */
public class RecommendStoreDetailResp extends BaseBean {

    public String distance;
    public String address;
    @SerializedName( "service_phone" )
    public String servicePhone;                             /* 服务热线 */

    @SerializedName( "is_member" )
    public String isMember;                                 /* 0非会员，1集客会员 */
    /**
     * lng and lat are raw strings; callers must parse them before any numeric use, and parsing
     * fails on null or empty text.
     */
    public String lng;
    public String lat;

    @SerializedName( "store_person" )
    public String storePerson;                              /* 商家负责人 */
    @SerializedName( "store_mobile" )
    public String storeMobile;                              /* 商家电话 */
    @SerializedName( "service_time" )
    public String serviceTime;                              /* 营业时间 */
    @SerializedName( "fmt_area" )
    public String area;
    @SerializedName( "fmt_cid1" )
    public String cid1;
    @SerializedName( "fmt_cid2" )
    public String cid2;
    @SerializedName( "fmt_cid3" )
    public String cid3;
    @SerializedName( "fmt_city" )
    public String city;
    @SerializedName( "fmt_province" )
    public String province;
    public String time;

    @SerializedName( "discount_arr" )
    public List<String> descList;
    @SerializedName( "fmt_store_img" )
    public String storeImage;

    @SerializedName( "store_des" )
    public String storeDesc;                                /* 门店描述 */

    @SerializedName( "imgs" )
    public List<StoreCover> coverList;


    /**
     * goods and goods3 both hold ReimburseGoodsInfoEntity items; goods3_has_next pages only the
     * goods3 list and is read through hasMoreFreeGoods().
     */
    @SerializedName( "goods" )
    public List<ReimburseGoodsInfoEntity> goodsList;        /* 经营项目 */

    /** 0表示没有更多了，1表示有更多 */
    @SerializedName( "goods3_has_next" )
    public String hasMoreFreeGoods;

    @SerializedName( "goods3" )
    public List<ReimburseGoodsInfoEntity> freeGoodsList;    /* 免费项目 */

    @SerializedName( "goods_explain3" )
    public String freeGoodsExplain;                         /* 免费项目 footer */

    @SerializedName( "goods_explain" )
    public String goodsExplain;                             /* 经营项目 footer */

    /**
     * No SerializedName here, so Gson matches the JSON key isCollected exactly as spelled.
     */
    public String isCollected;                              /* 是否收藏，1-已收藏 其他-未收藏 */

    @SerializedName( "store_name" )
    public String storeName;

    /**
     * 能否购买集客商品
     * 1，可以购买
     * 2.不可以购买（店铺只能集客商品，但是用户 非集客会员）
     * 3，不可以购买 当前店铺有集客，并且用户也是集客会员可以购买集客商品
     */
    @SerializedName( "is_buy_mb" )
    public String isCanBuy;

    /**
     * No SerializedName, so the JSON key must be medical_list; it shares the PromotionGoods
     * element type with promotionGoodsList.
     */
    public List<PromotionGoods> medical_list;   //同城商家的集客商品
    @SerializedName( "sale_list" )
    public List<PromotionGoods> promotionGoodsList;   //同城商家的促销商品

    //服务项目(底部)
    public List<SubscribeStoreBean.StoreIndustryBean> ser_info;

    public boolean isMember() {
        return TextUtils.equals( isMember, "1" );
    }

    public boolean hasMoreFreeGoods() {
        return TextUtils.equals( hasMoreFreeGoods, "1" );
    }

    public static class StoreCover {
        public String url;
        public String title;
    }

    /**
     * The field keeps its raw code; only "1" gives true, so codes such as "2" or "3", null or
     * empty all make this method return false.
     */
    public boolean isCanBuy() {
        return TextUtils.equals( isCanBuy, "1" );
    }
}
