/*
 * Holds one technician summary for a list, with a getter and setter for each field. Its fields
 * match BeautyOthersResp.BtBean, except that this class is not Serializable.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 描述：更多技师列表数据
 */
public class BeauticianMoreListResp {
    public String id;
    public String headpic;
    public String name;
    /**
     * A float score, while goodScore is an int.
     */
    public float storeScore;
    public int goodScore;
    /**
     * Exposed through getTag and setTag rather than a getBtTag pair; both pass the same list
     * reference, so edits to the returned list change this object.
     */
    public List<String> btTag;
    public String serviceTotal;

    public String getId() {
        return id;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getName() {
        return name;
    }

    public float getStoreScore() {
        return storeScore;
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

    public void setId(String id) {
        this.id = id;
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
