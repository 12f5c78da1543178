/*
 * Holds the full detail of one service and is generic over the type T of its active field. It
 * implements Serializable so that an instance can be passed whole through Java serialization.
 * Besides plain accessors over public fields, several methods turn coded text or int fields into
 * booleans. genre feeds returnGenreValue, which isMemberService and isAgentsService test.
 * isPackage, isBook, isDirectProject, isCollect, isShowWindow, isBuyerMember and isBuyAgent each
 * compare one or two fields against a fixed code. Three nested Serializable classes hold
 * descriptive text, promotion entries and package entries.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.zennerel.client.model.net.healthwalking.StepCountExchangeResp;
import com.zennerel.client.model.net.pintuan_module.DetailPintuanModel;
import com.zennerel.client.model.net.seckill.SecKillBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance needs every non-null field value, including active and the
 * nested model objects, to be Serializable as well; otherwise writing it throws
 * NotSerializableException.
 */
public class ServiceInfoResp<T> implements Serializable {
    /**
     * Text values for pintuanType, kept as strings because pintuanType is a String and has to be
     * compared with equals.
     */
    public static final String PINTUAN_TYPE_JOIN = "1";
    public static final String PINTUAN_TYPE_OPEN = "2";

    public String genre;    // 服务类型: 1=普通服务, 2=会员服务, 3=代购服务
    public String isBook;   // 是否可预约: 1=可以
    public String minimumPrice; // 最小服务金额
    public String isPlatform;
    /**
     * bargainId and userType are primitive ints, so they read 0 on a new instance until set.
     */
    public int bargainId;
    public int userType;
    /**
     * active has whatever type the creator of the instance chose. getActive returns it unchecked
     * as T, so a mismatched T surfaces as a ClassCastException where the caller assigns or uses
     * the result, not here.
     */
    public T active;

    /**
     * countComment, checkCollect and isShowWindow are ints with a default of 0; the boolean
     * helpers below test them against fixed codes.
     */
    public int countComment;
    public int checkCollect;
    public int isShowWindow; // 是否展示弹窗标识
    public String appointTotal;
    public String serviceName;
    public ShowBean show;
    public String originalPrice;
    public String serviceTime;
    public String serviceType;
    public String windowTitle;
    /**
     * price, originalPrice, minimumPrice and partnerPrice are all text; nothing in this class
     * parses or compares them as numbers.
     */
    public String price;
    public String serviceCover;
    /**
     * serviceId and beautyId start as empty strings rather than null, so a new instance gives ""
     * from their getters until a setter or assignment replaces them.
     */
    public String serviceId = "";
    public String beautyId = "";
    public BelongBeautyBean belongBeauty;
    public ArrayList<String> banner;

    public String remark;
    /**
     * childPackage holds childPackageBean entries; it starts as null and no check here ties it to
     * isPackage.
     */
    public ArrayList<childPackageBean> childPackage;

    /**
     * comment stays null until set and is returned by getComment without an empty-list fallback.
     */
    public List<BeautyOthersResp.CommentBean> comment;
    public String isPackage;  // 是否为套餐

    /**
     * A plain field with its own setter; no method here derives it from pintuanId, pintuanType or
     * pintuan.
     */
    public boolean isPintuanProject; // 是否是拼团项目
    public String pintuanId;   // 拼团id
    public String pintuanType; // 拼团type:  1-> 参团 2 -> 开团
    public String memberBeauty;
    public String itemTag;     // 服务标签
    public String serviceSubtitle;    // 服务副标题
    public DetailPintuanModel pintuan;  // 拼团模型
    public String partnerPrice;        // 同伴价
    public boolean isMemberBeauty;// 判断是否属于会员美容师的项目
    public String memberDiscount;
    public String memberPrice;
    public SecKillBean secKill;
    public int isBuyMember;    // 是否购买普通会员 1:否 2：是
    public StepCountExchangeResp exchange;
    public String dcoin;
    public String serviceTel;  // 商品服务热线
    public String industryType;
    public int isBuyAgent; // 1不是 2是 购买的代购权限

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    /**
     * Writes the boolean isMemberBeauty, not the String field memberBeauty; the two are
     * independent, and getMemberBeauty still returns the text.
     */
    public void setMemberBeauty(boolean memberBeauty) {
        this.isMemberBeauty = memberBeauty;
    }

    public boolean isMemberBeauty() {
        return isMemberBeauty;
    }

    public String getPartnerPrice() {
        return partnerPrice;
    }

    public DetailPintuanModel getPintuan() {
        return pintuan;
    }

    public String getServiceSubtitle() {
        return serviceSubtitle;
    }

    public String getItemTag() {
        return itemTag;
    }

    public String getMemberBeauty() {
        return memberBeauty;
    }

    public String getPintuanId() {
        return pintuanId;
    }

    public void setPintuanId(String pintuanId) {
        this.pintuanId = pintuanId;
    }

    public String getPintuanType() {
        return pintuanType;
    }

    public void setPintuanType(String pintuanType) {
        this.pintuanType = pintuanType;
    }

    public void setPintuanProject(boolean pintuanProject) {
        isPintuanProject = pintuanProject;
    }

    public boolean isPintuanProject() {
        return isPintuanProject;
    }

    /**
     * True only when isPackage is exactly "2"; null, empty, "1" or "02" give false.
     */
    public boolean isPackage() {
        if (!TextUtils.isEmpty(isPackage)) {
            return TextUtils.equals("2", isPackage);
        }
        return false;
    }

    public String getRemark() {
        return remark;
    }

    public ArrayList<childPackageBean> getChildPackage() {
        return childPackage;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getGenre() {
        return genre;
    }

    /**
     * Both this and isAgentsService go through returnGenreValue, so an unrecognised genre such as
     * "4" maps to 1 and makes each of them false.
     */
    public boolean isMemberService() {
        return returnGenreValue() == 2;
    }

    public boolean isAgentsService() {
        return returnGenreValue() == 3;
    }

    /**
     * 
     * @return [1:普通服务， 2：会员服务， 3：代购服务]
     */
    public int returnGenreValue() {
        // Starting at 1 means any text without a matching case, such as "4" or " 2", also yields
        // 1.
        int value = 1;
        // A switch on a String calls hashCode on it, so a null genre is switched as "" and
        // falls back to 1.
        switch (getGenre() == null ? "" : getGenre()) {
            case "1":
                value = 1;
                break;
            case "2":
                value = 2;
                break;
            case "3":
                value = 3;
                break;
        }
        return value;
    }

    public String getIsBook() {
        return isBook;
    }

    /**
     * Only the exact text "1" gives true; the emptiness check returns false early for null or ""
     * before the comparison.
     */
    public boolean isBook() {
        if (!TextUtils.isEmpty(getIsBook())) {
            return TextUtils.equals(getIsBook(), "1");
        }
        return false;
    }

    public String getIsPlatform() {
        return isPlatform;
    }
    /**
     * 是否是好物直销
     * 服务类型为普通服务，并且是直销项目则为好物直销
     */
    public boolean isDirectProject() {
        // Needs both fields non-empty and then exactly genre "1" with isPlatform "2". For example,
        // "1" with "2" gives true, "1" with "1" or "2" with "2" gives false, and a null in either
        // field gives false.
        if (!TextUtils.isEmpty(genre) && !TextUtils.isEmpty(isPlatform)) {
            // 普通服务项目并且是直销项目
            return TextUtils.equals(genre, "1") && TextUtils.equals(isPlatform, "2");
        }
        return false;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    public int getBargainId() {
        return bargainId;
    }

    public void setBargainId(int bargainId) {
        this.bargainId = bargainId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }

    public void setActive(T active) {
        this.active = active;
    }

    public T getActive() {
        return active;
    }

    public int getCountComment() {
        return countComment;
    }

    public int getIsShowWindow() {
        return isShowWindow;
    }

    /**
     * True only when isShowWindow is 1; the default 0 of a new instance gives false.
     */
    public boolean isShowWindow() {
        return getIsShowWindow() == 1;
    }

    public String getAppointTotal() {
        return appointTotal;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ShowBean getShow() {
        return show;
    }

    public void setShow(ShowBean show) {
        this.show = show;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getPrice() {
        return price;
    }

    public void setServiceCover(String serviceCover) {
        this.serviceCover = serviceCover;
    }

    public String getServiceCover() {
        return serviceCover;
    }

    /**
     * Passing null here replaces the empty-string default, so callers of getServiceId cannot rely
     * on a non-null result after a set.
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setBeautyId(String beautyId) {
        this.beautyId = beautyId;
    }

    public String getBeautyId() {
        return beautyId;
    }

    public BelongBeautyBean getBelongBeauty() {
        return belongBeauty;
    }

    public void setBelongBeauty(BelongBeautyBean belongBeauty) {
        this.belongBeauty = belongBeauty;
    }

    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * getBanner.
     */
    public void setBanner(ArrayList<String> banner) {
        this.banner = banner;
    }

    public ArrayList<String> getBanner() {
        return banner;
    }

    /**
     * True only when checkCollect is 1, so 0 gives false; ServiceDetailByIdResp.isCollect gives
     * the opposite result for the same number.
     */
    public boolean isCollect() {
        return checkCollect == 1;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public int getCheckCollect() {
        return checkCollect;
    }

    public void setCheckCollect(int checkCollect) {
        this.checkCollect = checkCollect;
    }

    public String getWindowTitle() {
        return windowTitle;
    }

    public List<BeautyOthersResp.CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<BeautyOthersResp.CommentBean> comment) {
        this.comment = comment;
    }

    public SecKillBean getSecKill() {
        return secKill;
    }

    /**
     * True only for 2, so the value 1 and the default 0 of a new instance both give false.
     */
    public boolean isBuyerMember() {
        return getIsBuyMember() == 2;
    }
    public int getIsBuyMember() {
        return isBuyMember;
    }

    public StepCountExchangeResp getExchange() {
        return exchange;
    }

    public String getDcoin() {
        return dcoin;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public String getIndustryType() {
        return industryType;
    }

    /**
     * Same rule as isBuyerMember: only 2 gives true, while 0 and 1 give false.
     */
    public boolean isBuyAgent() {
        return getIsBuyAgent() == 2;
    }

    public int getIsBuyAgent() {
        return isBuyAgent;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    /**
     * Serializable holder of the descriptive text sections, separate from
     * ServiceDetailByIdResp.ShowBean; its five strings have plain accessors.
     */
    public static class ShowBean implements Serializable {

        public String serviceDesc;
        public String note;
        public String serviceStep;
        public String effect;
        public String peopleUse;

        public void setServiceDesc(String serviceDesc) {
            this.serviceDesc = serviceDesc;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setServiceStep(String serviceStep) {
            this.serviceStep = serviceStep;
        }

        public void setEffect(String effect) {
            this.effect = effect;
        }

        public void setPeopleUse(String peopleUse) {
            this.peopleUse = peopleUse;
        }

        public String getServiceDesc() {
            return serviceDesc;
        }

        public String getNote() {
            return note;
        }

        public String getServiceStep() {
            return serviceStep;
        }

        public String getEffect() {
            return effect;
        }

        public String getPeopleUse() {
            return peopleUse;
        }
    }

    /**
     * Promotion entry with type, title, term, amounts and execution type, all as text with no
     * parsing here.
     */
    public static class ActiveBean implements Serializable {

        public String actType;
        public String title;
        public String term;
        public String meetMoney;
        public String reduceMoney;
        public String discount;
        public String executionType;

        public String getActType() {
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getMeetMoney() {
            return meetMoney;
        }

        public void setMeetMoney(String meetMoney) {
            this.meetMoney = meetMoney;
        }

        public String getReduceMoney() {
            return reduceMoney;
        }

        public void setReduceMoney(String reduceMoney) {
            this.reduceMoney = reduceMoney;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getExecutionType() {
            return executionType;
        }

        public void setExecutionType(String executionType) {
            this.executionType = executionType;
        }
    }

    /**
     * One entry of childPackage, holding service id, name, cover, time, price and total as text
     * with plain accessors.
     */
    public static class childPackageBean implements Serializable{

        public String price;
        public String serviceCover;
        public String serviceTotal;
        public String serviceId;
        public String serviceName;
        public String serviceTime;

        public String getPrice() {
            return price;
        }

        public String getServiceCover() {
            return serviceCover;
        }

        public String getServiceTotal() {
            return serviceTotal;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setServiceCover(String serviceCover) {
            this.serviceCover = serviceCover;
        }

        public void setServiceTotal(String serviceTotal) {
            this.serviceTotal = serviceTotal;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }
    }
}
