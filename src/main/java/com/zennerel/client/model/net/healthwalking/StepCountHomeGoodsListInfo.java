/*
 * Describes one goods entry on the step-count home list, with every value kept as a string. The
 * two boolean helpers read the string codes to choose how an entry is classed.
 */
package com.zennerel.client.model.net.healthwalking;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class StepCountHomeGoodsListInfo {

    public String id;
    public String name;
    public String price;
    /**
     * The JSON key is "stepnum", not "stepNum".
     */
    @SerializedName("stepnum")
    public String stepNum;
    public String image;
    public String isPlatform;//是否平台服务
    public String genre;//体检类型 1体检服务
    public String isPackage;
    public String stock;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getStepNum() {
        return stepNum;
    }

    public String getImage() {
        return image;
    }

    public String getIsPlatform() {
        return isPlatform;
    }

    public String getGenre() {
        return genre;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public String getStock() {
        return stock;
    }

    /**
     * 只有 genre 为1 and 平台服务(isPlatform 为2) 才走体检项目 其他都是服务项目
     */

    public boolean isDirectProject() {

        // Both codes must match exactly. For example, genre "1" with isPlatform "2" gives true,
        // genre "1" with isPlatform "1" gives false, and a null or empty value in either field
        // gives false before the equals checks run.
        return !TextUtils.isEmpty(genre) && !TextUtils.isEmpty(isPlatform) && TextUtils.equals(genre, "1") && TextUtils.equals(isPlatform, "2");
    }

    /**
     * 套餐
     */
    public boolean isPackageProject() {
        // A null or empty isPackage returns false early. After that only "2" counts, so "1" gives
        // false.
        if (TextUtils.isEmpty(getIsPackage())) {
            return false;
        }
        return TextUtils.equals(getIsPackage(), "2");

    }
}
