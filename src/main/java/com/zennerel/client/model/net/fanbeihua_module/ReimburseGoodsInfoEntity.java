/*
 * Gson-mapped goods record used by several responses: titles and three price strings, stock,
 * distance, images, share data, a nested RuleExplainEntity, and group-buy data with ladder tiers
 * and open groups. Values stay raw strings or nested objects, and the getters return them
 * unchanged. setDistance lets a caller overwrite the distance after parsing, and two methods turn
 * string flags into booleans.
 */
package com.zennerel.client.model.net.fanbeihua_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.ShareInfoBean;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanGoodsEntity;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanLadderEntity;

import java.util.List;

/**
 * Description : 商品信息
 */
public class ReimburseGoodsInfoEntity {

    /**
     * id and kjId are separate identifiers read from id and kj_id; getId and getKjId each return
     * their own field with no fallback to the other.
     */
    public String id;                                   /* ID */
    public String title;                                /* 标题 */
    public String des;                                  /* 小标题 */
    /**
     * min_price, price and original_price are kept as text, so comparing or summing them needs
     * parsing first, and any of them is null when its key is absent.
     */
    @SerializedName( value = "min_price" )
    public String minPrice;                             /* 小程序亮价格 */
    public String price;                                /* 划线价格 */
    @SerializedName( value = "original_price" )
    public String originalPrice;                        /* 原价格 */
    public String distance;                             /* 距离 */
    public String stock;                                /* 库存 */
    @SerializedName( "share_info" )
    public ShareInfoBean shareInfo;

    public String img;                                  /* 封面图 */

    @SerializedName( "btn_type" )
    public String btnType;                              /* 按钮类型; 1砍价；2拼团 */
    @SerializedName( "store_name" )
    public String storeName;                            /* 商家名称 */
    /**
     * stoid has no SerializedName, so its field name must match the JSON key.
     */
    public String stoid;

    public String remark;

    @SerializedName( "banner" )
    public List<String> bannerList;                     /* 轮播图 */

    @SerializedName( "kj_id" )
    public String kjId;                                 /* 砍价ID */
    @SerializedName( "focus_explain" )
    public RuleExplainEntity ruleExplainEntity;         /* 规则说明 */
    @SerializedName( "attr_shows" )
    public String attrShows;

    /* 拼团信息 */
    @SerializedName( "pt_is_ladder" )
    public String isLadder;                      /* 是否支持阶梯拼团 1-支持 其他-不支持 */
    @SerializedName( "ladder_info" )
    public List<BaiYePintuanLadderEntity> ladderList;     /* 阶梯拼团梯队 */
    @SerializedName( "pt_group_list" )
    public List<BaiYePintuanGoodsEntity> pintuanGroupList;      /* 开团列表 */

    //成为集客会员的商品，总拼团人数
    @SerializedName( "pt_total_num" )
    public String totalPintuanNumber;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getImg() {
        return img;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    public String getRemark() {
        return remark;
    }

    public RuleExplainEntity getRuleExplainEntity() {
        return ruleExplainEntity;
    }

    public String getId() {
        return id;
    }

    public String getKjId() {
        return kjId;
    }

    public String getAttrShows() {
        return attrShows;
    }

    public String getStock() {
        return stock;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoid() {
        return stoid;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Overwrites the parsed distance with any string, null included; later getDistance calls
     * return the new value.
     */
    public void setDistance( String distance ) {
        this.distance = distance;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    /**
     * True only when btn_type is exactly "1"; "2", null or any other value gives false, so this
     * method cannot tell the other button types apart.
     */
    public boolean isLaunchBargain() {
        return TextUtils.equals( btnType, "1" );
    }

    /**
     * The result comes from the pt_is_ladder string alone, only "1" giving true; ladderList is not
     * consulted, so callers check it for null separately.
     */
    public boolean isLadder() {
        return TextUtils.equals( isLadder, "1" );
    }

    public List<BaiYePintuanLadderEntity> getLadderList() {
        return ladderList;
    }

    public List<BaiYePintuanGoodsEntity> getPintuanGroupList() {
        return pintuanGroupList;
    }

    public String getTotalPintuanNumber() {
        return totalPintuanNumber;
    }

    public String getMinPrice() {
        return minPrice;
    }
}
