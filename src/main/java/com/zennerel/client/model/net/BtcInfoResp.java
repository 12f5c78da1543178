/*
 * Holds the details shown for a beauty technician: identity and store, score figures, a favorite
 * flag, tags, comments and bookable service items. The nested ContactItemBean describes one
 * service entry with its prices, cover, time and flags. Both classes are Serializable, so the
 * whole object, lists included, can be passed between screens. Scores and counts are kept as
 * strings, so callers must parse them before doing arithmetic.
 */
package com.zennerel.client.model.net;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 美容师（技师）信息
 */
public class BtcInfoResp implements Serializable {

    /**
     * Ids, names, and the image address in headpic are kept as plain strings.
     */
    public String id;
    public String name;
    public String headpic;
    /**
     * beautyId and beautyName point to the store the technician belongs to.
     */
    public String beautyId;
    public String beautyName;
    /**
     * The score and count fields below are strings as received, not numbers.
     */
    public String storeScore;
    public String goodScore;
    public String serviceTotal;
    public String countComment;
    public String etiquetteScore;
    public String professionalScore;
    public String skillScore;
    /**
     * True when the current user has this technician saved as a favorite.
     */
    public boolean collect;
    /**
     * Tag texts shown for the technician.
     */
    public ArrayList<String> btcTag;
    /**
     * Reuses the comment type from BeautyOthersResp, so a change there changes this list as well.
     */
    public List<BeautyOthersResp.CommentBean> comment;
    /**
     * Declared as ArrayList rather than List, which keeps this list Serializable together with the
     * rest of the object.
     */
    public ArrayList<ContactItemBean> contactItem;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getBeautyId() {
        return beautyId;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public String getGoodScore() {
        return goodScore;
    }

    public String getServiceTotal() {
        return serviceTotal;
    }

    public String getCountComment() {
        return countComment;
    }

    public String getEtiquetteScore() {
        return etiquetteScore;
    }

    public String getProfessionalScore() {
        return professionalScore;
    }

    public String getSkillScore() {
        return skillScore;
    }

    public boolean isCollect() {
        return collect;
    }

    public ArrayList<String> getBtcTag() {
        return btcTag;
    }

    public List<BeautyOthersResp.CommentBean> getComment() {
        return comment;
    }

    public ArrayList<ContactItemBean> getContactItem() {
        return contactItem;
    }

    /**
     * One bookable service item; Serializable so it can travel inside the outer object's list.
     */
    public static class ContactItemBean implements Serializable {

        /**
         * active and isPackage are strings, not booleans, so callers compare their text.
         */
        public String active;
        public String appointTotal;
        public String isPackage;
        public String itemTag;
        public String originalPrice;
        /**
         * Both prices are strings; any comparison or sum needs parsing first.
         */
        public String price;
        public String serviceCover;
        public String serviceName;
        public String serviceTime;
        /**
         * The only boolean flag in the item.
         */
        public boolean directProject;
        /**
         * serviceId links the item to its service page.
         */
        public String serviceId;

        public String getServiceId() {
            return serviceId;
        }

        public String getActive() {
            return active;
        }

        public String getAppointTotal() {
            return appointTotal;
        }

        public String getIsPackage() {
            return isPackage;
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

        public String getServiceCover() {
            return serviceCover;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public boolean isDirectProject() {
            return directProject;
        }
    }
}
