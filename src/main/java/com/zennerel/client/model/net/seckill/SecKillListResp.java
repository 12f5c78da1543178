/*
 * Carries one entry of a promotion listing, with price, discount, location, sales and
 * classification values all kept as strings. Two checks read the string codes: isDirectProject
 * needs genre "1" and isPlatform "2", and isPackageProject needs isPackage "2". Any other value,
 * and any empty or null value, gives false.
 */
package com.zennerel.client.model.net.seckill;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SecKillListResp {

    public String discount;
    public String limitNum;
    @SerializedName("createtime")
    public String createTime;
    public String percent;
    public String range;
    public String isPackage;
    public String serviceName;
    public String serviceCover;
    public String latitude;
    public String isPlatform;
    public String originalPrice;
    public String city;
    public String id;
    public String longitude;
    public String pormotionPrice;
    public String genre;
    public String beautyId;
    public String saleNum;

    public String getBeautyId() {
        return beautyId;
    }

    public String getCity() {
        return city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiscount() {
        return discount;
    }

    public String getGenre() {
        return genre;
    }

    public String getId() {
        return id;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public String getIsPlatform() {
        return isPlatform;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPercent() {
        return percent;
    }

    public String getPormotionPrice() {
        return pormotionPrice;
    }

    public String getRange() {
        return range;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getServiceCover() {
        return serviceCover;
    }

    public String getServiceName() {
        return serviceName;
    }

    //自有服务并且是直发项目 ， genre=1 ,isPlatform=2
    public boolean isDirectProject() {
        // TextUtils.equals against a literal already returns false for null or empty input, so
        // only genre exactly "1" with isPlatform exactly "2" yields true. For example, genre "1"
        // with isPlatform "1" yields false.
        return !TextUtils.isEmpty(genre) && !TextUtils.isEmpty(isPlatform)
                && TextUtils.equals(genre,"1") && TextUtils.equals(isPlatform,"2");
    }

    //判断是否是次卡项目
    public boolean isPackageProject(){
        // A null or empty isPackage takes the else branch and yields false. Otherwise only the
        // exact string "2" counts, so "02" or " 2" give false.
        if(!TextUtils.isEmpty(getIsPackage())){
            return TextUtils.equals(getIsPackage(),"2");
        }else{
            return false;
        }
    }
}
