/*
 * Holds one page of a bargain service list parsed from JSON, with a page flag that says whether
 * more pages follow. Gson fills isPage and bargainList from the keys named in their annotations,
 * and fills the nested model's fields by their own names. Both classes implement Serializable, so
 * a parsed page with its rows can go through Java serialization as one object. Callers read
 * bargainList for the rows and isNextPage to decide whether to request another page.
 */
package com.zennerel.client.model.net.bargain_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BargainListResp implements Serializable {
    @SerializedName("ispage")
    public String isPage;
    @SerializedName("list")
    public List<BargainModel> bargainList;

    public List<BargainModel> getBargainList() {
        return bargainList;
    }

    public String getIsPage() {
        return isPage;
    }

    /**
     * True only when isPage is exactly "2". Null, empty, "1" or any other text gives false, so a
     * missing flag stops paging.
     */
    public boolean isNextPage() {
        return !TextUtils.isEmpty(isPage) && TextUtils.equals(isPage, "2");
    }

    public void setBargainList(List<BargainModel> bargainList) {
        this.bargainList = bargainList;
    }

    public void setIsPage(String isPage) {
        this.isPage = isPage;
    }

    /**
     * One row of the list. Every field is kept as the String received, so prices are text and are
     * never checked as numbers.
     */
    public static class BargainModel implements Serializable {
        public String genre;
        public String isPackage;
        public String isPlatform;
        public String minimumPrice;
        public String price;
        public String serviceCover;
        public String serviceId;
        public String serviceName;

        public String getGenre() {
            return genre;
        }

        public String getIsPackage() {
            return isPackage;
        }

        public String getIsPlatform() {
            return isPlatform;
        }

        public String getMinimumPrice() {
            return minimumPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getServiceCover() {
            return serviceCover;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        /**
         * True only when genre is "1" and isPlatform is "2" together. For example, genre "1" with
         * isPlatform "1" gives false, and a null in either field gives false.
         */
        public boolean isDirectProject() {
            return !TextUtils.isEmpty(genre) && !TextUtils.isEmpty(isPlatform) &&
                    TextUtils.equals(genre, "1") && TextUtils.equals(isPlatform, "2");
        }

        /**
         * True only for the exact text "2"; null gives false.
         */
        public boolean isPackageProject() {
            return TextUtils.equals(isPackage, "2");
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public void setIsPackage(String isPackage) {
            this.isPackage = isPackage;
        }

        public void setIsPlatform(String isPlatform) {
            this.isPlatform = isPlatform;
        }

        public void setMinimumPrice(String minimumPrice) {
            this.minimumPrice = minimumPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setServiceCover(String serviceCover) {
            this.serviceCover = serviceCover;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
