/*
 * Gson fills this from the member share-and-earn page data. It holds top-level labels, a banner
 * list of plain strings, a list of ServiceBean items, plain explain lines, and explainAry entries
 * read into eventList. Every top-level field also has a getter and setter. hasPay and
 * isLoadMoreEnd turn the isMember and ispage string flags into booleans, and ServiceBean adds
 * isPackageProject and isDirectProject in the same way. BannerBean declares banner fields with
 * link data and controller identifiers, while the banner field here is a list of strings, not of
 * BannerBean.
 */
package com.zennerel.client.model.net.member;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description 会员赚钱体系
 */
public class MemberShareEarnBean {


    /**
     * isMember : 2
     * levelStr : 会员分享的服务
     * showMsg :
     * incomePercent : 50 %购买价
     * ispage : 2
     * banner : []
     * explain : ["1.商店主分享提成=100*50%*50%","2.商户角色分享提成=100*20%*50%"]
     */

    public String isMember;
    /**
     * Label strings are shown as sent, such as the sample incomePercent text that mixes a number
     * with words. Nothing here parses them.
     */
    public String levelStr;
    public String showMsg;
    public String incomePercent;
    /**
     * This is the paging flag read by isLoadMoreEnd. It has no SerializedName, so the field name
     * itself is the JSON key.
     */
    public String ispage;
    /**
     * Holds plain strings, and the sample shows an empty array. A missing key leaves null rather
     * than an empty list.
     */
    public List<String> banner;
    /**
     * Service cards, bound by the key list because no SerializedName renames the field.
     */
    public List<ServiceBean> list;
    /**
     * Plain text lines, such as the sample commission formulas. They are kept apart from
     * eventList, which holds title and content pairs.
     */
    public List<String> explain;
    /**
     * code and title have no sample value above. Like the other fields, they are bound by field
     * name.
     */
    public String code;
    public String title;
    /**
     * Maps explainAry to eventList, the same key MemberOneCardResp uses, but into this class's own
     * EventBean type.
     */
    @SerializedName("explainAry")
    public List<EventBean> eventList;

    /**
     * These are plain accessors over the public fields. Setting a flag through them changes what
     * hasPay or isLoadMoreEnd return afterwards.
     */
    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public void setLevelStr(String levelStr) {
        this.levelStr = levelStr;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    public String getIncomePercent() {
        return incomePercent;
    }

    public void setIncomePercent(String incomePercent) {
        this.incomePercent = incomePercent;
    }

    public String getIspage() {
        return ispage;
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public List<ServiceBean> getList() {
        return list;
    }

    public void setList(List<ServiceBean> list) {
        this.list = list;
    }

    public List<String> getExplain() {
        return explain;
    }

    public void setExplain(List<String> explain) {
        this.explain = explain;
    }

    /**
     * Returns true only when isMember is "2", as in the sample. A null or empty value returns
     * false through the guard, and any other value fails the equals test.
     */
    public boolean hasPay() {
        if (!TextUtils.isEmpty(isMember)) {
            return TextUtils.equals(isMember, "2");
        }
        return false;
    }

    /**
     * Returns true only when ispage is "1", so the sample value 2 gives false. A null or empty
     * flag also gives false.
     */
    public boolean isLoadMoreEnd() {
        if (!TextUtils.isEmpty(ispage)) {
            return TextUtils.equals(ispage, "1");
        }
        return false;
    }


    public List<EventBean> getEventList() {
        return eventList;
    }

    /**
     * Replacing eventList does not touch explain, because the two lists are independent.
     */
    public void setEventList(List<EventBean> eventList) {
        this.eventList = eventList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One shareable service. Its prices and ids stay strings, so callers must parse them before
     * doing arithmetic. Keys with underscores, such as market_price and shop_price, keep the same
     * names as the fields.
     */
    public static class ServiceBean {
        /**
         * dcoin : 55
         * market_price : 200.00
         * id : 41
         * price : 100
         * shop_price : 150.00
         * serviceName : 刮啊啊
         * serviceId : 41
         * originalPrice : 200.00
         * goods_name : 刮啊啊
         * beautyName :
         * beautyId :
         * explain :
         * genre :
         * isPlatform : 1
         * isPackage : 2 //是否是套餐服务 1非套餐2套餐
         * url :
         */

        public String dcoin;
        /**
         * shareUrl, thumb and serviceCover do not appear in the sample above, but Gson still binds
         * them by name when present.
         */
        public String shareUrl;
        public String market_price;
        public String id;
        public String price;
        public String shop_price;
        public String serviceName;
        public String serviceId;
        public String thumb;
        public String serviceCover;
        public String originalPrice;
        public String goods_name;
        public String beautyName;
        public String beautyId;
        public String explain;
        public String genre;
        /**
         * isPlatform and genre feed isDirectProject, and isPackage feeds isPackageProject.
         */
        public String isPlatform;
        public String isPackage;
        public String url;

        /**
         * Each accessor mirrors one public field and keeps underscore names, as in
         * getMarket_price.
         */
        public String getDcoin() {
            return dcoin;
        }

        public void setDcoin(String dcoin) {
            this.dcoin = dcoin;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getServiceCover() {
            return serviceCover;
        }

        public void setServiceCover(String serviceCover) {
            this.serviceCover = serviceCover;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getBeautyName() {
            return beautyName;
        }

        public void setBeautyName(String beautyName) {
            this.beautyName = beautyName;
        }

        public String getBeautyId() {
            return beautyId;
        }

        public void setBeautyId(String beautyId) {
            this.beautyId = beautyId;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getIsPlatform() {
            return isPlatform;
        }

        public void setIsPlatform(String isPlatform) {
            this.isPlatform = isPlatform;
        }

        public String getIsPackage() {
            return isPackage;
        }

        public void setIsPackage(String isPackage) {
            this.isPackage = isPackage;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Reads isPackage through its getter. "2" gives true, while null, empty or "1" gives
         * false.
         */
        public boolean isPackageProject() {
            if (!TextUtils.isEmpty(getIsPackage())) {
                return TextUtils.equals(getIsPackage(), "2");
            }
            return false;
        }

        //判断是否是直营项目
        public boolean isDirectProject() {
            // Both flags must be non-empty, and then genre must be "1" and isPlatform "2". The
            // sample, with an empty genre and isPlatform 1, gives false.
            if (!TextUtils.isEmpty(genre) && !TextUtils.isEmpty(isPlatform)) {
                return TextUtils.equals(genre, "1") && TextUtils.equals(isPlatform, "2");
            }
            // Reached when either flag is null or empty.
            return false;
        }
    }

    /**
     * A title and content pair from explainAry, with accessors. It is a separate type from
     * MemberOneCardResp.EventBean, even though the fields match.
     */
    public static class EventBean {
        /**
         * title : 分享即有佣金，让会员也能成为推广达人
         * content : 分享即有佣金、向好友分享服务以及会员，若购买可获得高佣金。
         */
        public String title;
        public String content;

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return this.content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * A banner entry with an id, a url, a link kind in islink, a service reference, and three
     * controller identifier strings.
     */
    public static class BannerBean {
        public String id;
        public String url;
        /**
         * Unlike ServiceBean, BannerBean has no helper for genre or isPackage, so callers compare
         * these strings themselves.
         */
        public String genre;
        public String serviceId;
        public String title;
        public String isPackage;
        /**
         * 1 => "店铺服务",
         * 2 => "全体服务",
         * 3 => "准粉粉事例",
         * 4 => "标准素材",
         */
        public String islink;
        /**
         * The three identifiers are kept exactly as given; nothing here chooses between them or
         * combines them.
         */
        public String controllerIdent;
        public String iosControllerIdent;
        public String androidControllerIdent;
        public String originalPath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIsPackage() {
            return isPackage;
        }

        public void setIsPackage(String isPackage) {
            this.isPackage = isPackage;
        }

        public String getIslink() {
            return islink;
        }

        public void setIslink(String islink) {
            this.islink = islink;
        }

        public String getControllerIdent() {
            return controllerIdent;
        }

        public void setControllerIdent(String controllerIdent) {
            this.controllerIdent = controllerIdent;
        }

        public String getIosControllerIdent() {
            return iosControllerIdent;
        }

        public void setIosControllerIdent(String iosControllerIdent) {
            this.iosControllerIdent = iosControllerIdent;
        }

        public String getAndroidControllerIdent() {
            return androidControllerIdent;
        }

        public void setAndroidControllerIdent(String androidControllerIdent) {
            this.androidControllerIdent = androidControllerIdent;
        }

        public String getOriginalPath() {
            return originalPath;
        }

        public void setOriginalPath(String originalPath) {
            this.originalPath = originalPath;
        }
    }
}
