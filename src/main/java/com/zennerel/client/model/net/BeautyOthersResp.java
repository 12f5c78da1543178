/*
 * Gathers the related data shown alongside one record: comments, each with an optional reply, the
 * services and other technicians, plus a comment count. Every nested class is static and
 * Serializable, so the whole tree can go through Java serialization as long as the list instances
 * it holds are serializable. Only ServiceBean derives a value, in isDirectProject; the other
 * members store and return fields unchanged.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：技师-其他相关数据
 */
public class BeautyOthersResp implements Serializable {

    /**
     * The getters return these list references directly, so a caller that modifies a returned list
     * changes this object.
     */
    public List<CommentBean> comment;
    public List<ServiceBean> service;
    public List<BtBean> bt;

    /**
     * Kept apart from the comment list; nothing here checks it against comment.size(), so the two
     * may differ.
     */
    public int countComment;

    public List<CommentBean> getComment() {
        return comment;
    }

    public List<ServiceBean> getService() {
        return service;
    }

    public List<BtBean> getBt() {
        return bt;
    }

    public int getCountComment() {
        return countComment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public void setService(List<ServiceBean> service) {
        this.service = service;
    }

    public void setBt(List<BtBean> bt) {
        this.bt = bt;
    }

    public void setCountComment(int countComment) {
        this.countComment = countComment;
    }

    /**
     * ReplayBean must stay Serializable, because the non-transient replay field is written with
     * each comment.
     */
    public static class CommentBean implements Serializable {
        public String id;
        public String orderId;
        public String headerimg;
        public String nickname;
        /**
         * Kept as a string; no range check or parsing is applied here.
         */
        public String satisfy;
        public String content;
        public String createtime;
        /**
         * Declared as ArrayList rather than List, so setImage accepts only an ArrayList, and that
         * type is itself Serializable.
         */
        public ArrayList<String> image;

        /**
         * May be null; nothing here supplies a default reply, so callers must check it before
         * reading replayContent.
         */
        public ReplayBean replay;


        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSatisfy() {
            return satisfy;
        }

        public String getContent() {
            return content;
        }

        public ReplayBean getReplay() {
            return replay;
        }

        public String getCreatetime() {
            return createtime;
        }

        public ArrayList<String> getImage() {
            return image;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSatisfy(String satisfy) {
            this.satisfy = satisfy;
        }

        public void setContent(String content) {
            this.content = content;
        }


        public void setReplay(ReplayBean replay) {
            this.replay = replay;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setImage(ArrayList<String> image) {
            this.image = image;
        }

        /**
         * Holds the reply text and time as unparsed strings.
         */
        public static class ReplayBean implements Serializable{
            public String replayContent;
            public String replayTime;

            public String getReplayContent() {
                return replayContent;
            }

            public String getReplayTime() {
                return replayTime;
            }

            public void setReplayContent(String replayContent) {
                this.replayContent = replayContent;
            }

            public void setReplayTime(String replayTime) {
                this.replayTime = replayTime;
            }
        }
    }

    /**
     * One service offer; prices, times and counts are all strings, so any arithmetic or sorting by
     * price needs conversion by the caller.
     */
    public static class ServiceBean implements Serializable {
        public String serviceName;
        public String itemTag;
        /**
         * Both originalPrice and price are strings; this class never compares them or computes a
         * discount.
         */
        public String originalPrice;
        public String price;
        public String serviceId;
        public String serviceTime;
        public String serviceSubtitle;
        public String appointTotal;
        /**
         * Has accessors but no derived boolean, unlike BannerResp.isPackage, which tests an int
         * for 2.
         */
        public String isPackage;

        public String serviceCover;

        /**
         * Neither genre nor isPlatform has a getter or setter; they are reached through the public
         * fields and through isDirectProject.
         */
        public String genre;           // 服务等级
        public String isPlatform;      // 是否是平台直营

        public String getServiceName() {
            return serviceName;
        }

        public String getItemTag() {
            return itemTag;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getServiceSubtitle() {
            return serviceSubtitle;
        }

        public String getAppointTotal() {
            return appointTotal;
        }

        public String getServiceCover() {
            return serviceCover;
        }

        /**
         * Returns false when either flag is null or empty; otherwise it is true only for genre "1"
         * together with isPlatform "2". For example, genre "1" with isPlatform "1" gives false,
         * and genre "2" with isPlatform "2" also gives false.
         */
        public boolean isDirectProject() {
            if (TextUtils.isEmpty(genre) || TextUtils.isEmpty(isPlatform)) {
                return false;
            }
            return TextUtils.equals(genre, "1") && TextUtils.equals(isPlatform, "2");
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setItemTag(String itemTag) {
            this.itemTag = itemTag;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public void setServiceSubtitle(String serviceSubtitle) {
            this.serviceSubtitle = serviceSubtitle;
        }

        public void setAppointTotal(String appointTotal) {
            this.appointTotal = appointTotal;
        }

        public void setServiceCover(String serviceCover) {
            this.serviceCover = serviceCover;
        }

        public String getIsPackage() {
            return isPackage;
        }

        public void setIsPackage(String isPackage) {
            this.isPackage = isPackage;
        }
    }

    /**
     * Same field set as BeauticianMoreListResp, but Serializable, so it can travel with the outer
     * object.
     */
    public static class BtBean implements Serializable {
        public String headpic;
        public String name;
        /**
         * A float, while goodScore is an int and serviceTotal is a string.
         */
        public float storeScore;
        public String id;
        public int goodScore;
        /**
         * Reached through getTag and setTag, which share the list reference rather than copying
         * it.
         */
        public List<String> btTag;
        public String serviceTotal;

        public String getHeadpic() {
            return headpic;
        }

        public String getName() {
            return name;
        }

        public float getStoreScore() {
            return storeScore;
        }

        public String getId() {
            return id;
        }

        public int getGoodScore() {
            return goodScore;
        }

        public List<String> getTag() {
            return btTag;
        }

        public String getServiceTotal() {
            return serviceTotal;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStoreScore(float storeScore) {
            this.storeScore = storeScore;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGoodScore(int goodScore) {
            this.goodScore = goodScore;
        }

        public void setTag(List<String> tag) {
            this.btTag = tag;
        }

        public void setServiceTotal(String serviceTotal) {
            this.serviceTotal = serviceTotal;
        }
    }
}
