/*
 * Holds the home screen response as a set of lists of beauty, service, push and activity beans
 * plus one flash sale bean. Gson's SerializedName maps the keys befaultCity, Dname and list onto
 * differently named fields. A few helpers turn string flags into booleans by exact string matches
 * such as "1", "2" or "3", and each returns false for null or empty input. The nested beans
 * otherwise only store values and do no parsing or validation.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.net.seckill.SecKillListResp;

import java.io.Serializable;
import java.util.List;

public class IndexResp {

    /**
     * Starts at 0 and stays 0 when the response carries no value for it, so callers can't tell an
     * absent count from a real zero.
     */
    public int message=0;
    public String memberItemId;
    /**
     * Stored as a string; isOpenMember() turns it into a boolean.
     */
    public String isOpenMember;
    public String openMemberUrl;
    /**
     * The JSON key must be exactly befaultCity for this field to fill. The getter exposes it as
     * getDefaultCity.
     */
    @SerializedName("befaultCity")
    public String defaultCity;

    public String getDefaultCity() {
        return defaultCity;
    }

    /**
     * Has a getter but no setter, so it is filled only by deserialization or direct assignment.
     */
    public String areaId;

    public String getAreaId() {
        return areaId;
    }

    /**
     * Filled from the key Dname; its accessors are named getdName and setdName.
     */
    @SerializedName("Dname")
    public String dName;
    /**
     * Each list stays null when its key is missing from the response, so callers must check for
     * null before iterating.
     */
    public List<BeautyBean> beauty;
    public List<ServiceBean> service;
    public List<BtpushBean> btpush;
    public List<ActiveBean> active;
    /**
     * A single object rather than a list; it carries its own countdown, status and list.
     */
    public SecKillBean secKill;

    public SecKillBean getSecKill() {
        return secKill;
    }

    public String getIsOpenMember() {
        return isOpenMember;
    }

    /**
     * True only when the value is exactly "1". Null or empty returns false at once, and "0", " 1"
     * or "01" also give false.
     */
    public boolean isOpenMember(){
        if(!TextUtils.isEmpty(isOpenMember)){
            return TextUtils.equals(isOpenMember,"1");
        }
        return false;
    }

    public void setIsOpenMember(String isOpenMember) {
        this.isOpenMember = isOpenMember;
    }

    public void setMemberItemId(String memberItemId) {
        this.memberItemId = memberItemId;
    }

    public String getMemberItemId() {
        return memberItemId;
    }


    /**
     * Overwrites the default of 0 set on the field.
     */
    public void setMessage(int message) {
        this.message = message;
    }


    public int getMessage() {
        return message;
    }

    public List<BeautyBean> getBeauty() {
        return beauty;
    }

    /**
     * beauty and btpush have getters but no setters, while service and active have both.
     */
    public List<ServiceBean> getService() {
        return service;
    }

    public List<BtpushBean> getBtpush() {
        return btpush;
    }


    public List<ActiveBean> getActive() {
        return active;
    }

    public void setActive(List<ActiveBean> active) {
        this.active = active;
    }

    public void setService(List<ServiceBean> service) {
        this.service = service;
    }

    public String getdName() {
        return dName;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }

    public String getOpenMemberUrl() {
        return openMemberUrl;
    }

    public void setOpenMemberUrl(String openMemberUrl) {
        this.openMemberUrl = openMemberUrl;
    }

    /**
     * Both camelCase and snake_case variants exist for the score (storeScore and store_score) and
     * the cover (beautyCover and beauty_cover). Each pair has separate accessors, and neither
     * falls back to the other when empty.
     */
    public static class BeautyBean {

        public String beautyName;
        public String beautyCover;
        public String address;
        public String id;
        /**
         * Coordinates are kept as strings; a caller must parse them before doing any distance
         * math.
         */
        public String longitude;
        public String latitude;
        public String store_score;
        public String comment_total;
        /**
         * Range is a ready-made string with no number or unit parsing here.
         */
        public String range;
        public String name;
        public String beauty_cover;
        public String storeScore;

        public String getStoreScore() {
            return storeScore;
        }

        public void setStoreScore(String storeScore) {
            this.storeScore = storeScore;
        }

        public String getBeautyCover() {
            return beautyCover;
        }

        public String getBeauty_cover() {
            return beauty_cover;
        }

        public void setBeautyCover(String beautyCover) {
            this.beautyCover = beautyCover;
        }

        public void setBeauty_cover(String beauty_cover) {
            this.beauty_cover = beauty_cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }


        public String getStore_score() {
            return store_score;
        }

        public void setStore_score(String store_score) {
            this.store_score = store_score;
        }

        public String getComment_total() {
            return comment_total;
        }

        public void setComment_total(String comment_total) {
            this.comment_total = comment_total;
        }

        public String getBeautyName() {
            return beautyName;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setBeautyName(String beautyName) {
            this.beautyName = beautyName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }

    /**
     * Implements Serializable so it can be passed whole. ItemBean also implements it, which the
     * elements of item need for Java serialization of a ServiceBean.
     */
    public static class ServiceBean implements Serializable {

        public String industry;
        public String sort;
        /**
         * Drives isO2O() below. It has a getter but no setter, as does serviceType.
         */
        public String type;
        public String serviceType;
        public String itemName;
        public List<ItemBean> item;

        /**
         * True only when type is exactly "3". Null, "03" or "3 " give false.
         */
        public boolean isO2O(){
            return TextUtils.equals(type,"3");
        }
        public String getIndustry() {
            return industry;
        }

        public String getSort() {
            return sort;
        }

        public String getType() {
            return type;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getItemName() {
            return itemName;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }


        /**
         * One service item, all fields strings. Several prices and covers exist side by side, with
         * no rule here that picks one of them.
         */
        public static class ItemBean implements Serializable {

            /**
             * Has no accessor, so it is read only through the field.
             */
            public String pormotionPrice;
            public String id;
            /**
             * service_cover and serviceCover are independent fields, each with its own getter and
             * setter.
             */
            public String service_cover;
            public String price;
            public String latitude;
            public String longitude;
            public String serviceName;
            public String serviceTime;
            public String serviceCover;
            public String originalPrice;
            public String minimumPrice;
            public String url;
            public String limitNum;
            public String saleNum;
            public String isPackage;
            public String serviceType;
            public String genre;
            public String itemTag;
            public String createtime;
            public String isPlatform;

            public String getGenre() {
                return genre;
            }

            public void setGenre(String genre) {
                this.genre = genre;
            }

            /**
             * Needs both conditions: genre "1" and isPlatform "2". For example, genre "1" with
             * isPlatform "1" gives false, and a null in either field gives false.
             */
            public boolean isDirectProject() {
                return !TextUtils.isEmpty(genre) && !TextUtils.isEmpty(isPlatform) && TextUtils.equals(genre, "1")
                        && TextUtils.equals(isPlatform, "2");
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getServiceType() {
                return serviceType;
            }

            public String getIsPlatform() {
                return isPlatform;
            }

            public String getIsPackage() {
                return isPackage;
            }

            public void setIsPackage(String isPackage) {
                this.isPackage = isPackage;
            }

            public void setIsPlatform(String isPlatform) {
                this.isPlatform = isPlatform;
            }

            /**
             * True only for isPackage equal to "2". Null or empty returns false, and "1" returns
             * false.
             */
            public boolean isPackageProject() {
                if (!TextUtils.isEmpty(getIsPackage())) {
                    return TextUtils.equals(getIsPackage(), "2");
                }
                return false;
            }

            public String getService_cover() {
                return service_cover;
            }

            public void setService_cover(String service_cover) {
                this.service_cover = service_cover;
            }

            public String getItemTag() {
                return itemTag;
            }

            public void setItemTag(String itemTag) {
                this.itemTag = itemTag;
            }

            public String getUrl() {
                return url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public String getServiceTime() {
                return serviceTime;
            }

            public void setServiceTime(String serviceTime) {
                this.serviceTime = serviceTime;
            }

            public String getServiceCover() {
                return serviceCover;
            }

            public void setServiceCover(String serviceCover) {
                this.serviceCover = serviceCover;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Read-only here: there is no setter, so the value comes only from deserialization or
             * direct assignment.
             */
            public String getMinimumPrice() {
                return minimumPrice;
            }

        }
    }

    /**
     * Holds a pushed store entry. storeScore is an int while store_score is a separate String, and
     * they are not kept in step.
     */
    public static class BtpushBean {


        public String name;
        public String id;
        public String beautyName;
        /**
         * These int fields default to 0 when absent and hold whole numbers only; the string form
         * lives in store_score.
         */
        public int storeScore;
        public String comment_total;
        public String serviceTotal;
        public int goodScore;
        public String good_total;
        public String headpic;
        public String store_score;


        public String getBeautyName() {
            return beautyName;
        }

        public int getStoreScore() {
            return storeScore;
        }

        public String getComment_total() {
            return comment_total;
        }

        public String getServiceTotal() {
            return serviceTotal;
        }

        public int getGoodScore() {
            return goodScore;
        }

        public String getGood_total() {
            return good_total;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setBeautyName(String beautyName) {
            this.beautyName = beautyName;
        }

        public void setStoreScore(int storeScore) {
            this.storeScore = storeScore;
        }

        public void setComment_total(String comment_total) {
            this.comment_total = comment_total;
        }

        public void setServiceTotal(String serviceTotal) {
            this.serviceTotal = serviceTotal;
        }

        public void setGoodScore(int goodScore) {
            this.goodScore = goodScore;
        }

        public void setGood_total(String good_total) {
            this.good_total = good_total;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStore_score() {
            return store_score;
        }

        public void setStore_score(String store_score) {
            this.store_score = store_score;
        }
    }

    /**
     * One activity banner. isH5 and tag are raw strings, and nothing here interprets them.
     */
    public static class ActiveBean {

        public String image;
        public String title;
        public String place;
        public String url;
        public String isH5;
        public String tag;

        public String getIsH5() {
            return isH5;
        }

        public void setIsH5(String isH5) {
            this.isH5 = isH5;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getPlace() {
            return place;
        }

        public String getUrl() {
            return url;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Flash sale block. Only getters are given, so the fields are set by deserialization or direct
     * assignment.
     */
    public static class SecKillBean {

        /**
         * A boxed Long, so it is null when absent. Unboxing it to a long in that case throws
         * NullPointerException.
         */
        public Long countDown;
        /**
         * Defaults to 0 when absent.
         */
        public int openStatus;
        /**
         * The JSON key list fills secKillList.
         */
        @SerializedName("list")
        public List<SecKillListResp> secKillList;

        public Long getCountDown() {
            return countDown;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public List<SecKillListResp> getSecKillList() {
            return secKillList;
        }
    }
}
