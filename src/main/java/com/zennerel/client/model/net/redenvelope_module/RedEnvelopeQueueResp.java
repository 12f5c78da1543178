/*
 * Carries one page of red envelope queue data: an explanation string, several string flags, a
 * total amount and two entity lists bound from list and list1. Each of the three boolean helpers
 * compares one flag with the string 1, so a null, empty or other value reads as false.
 */
package com.zennerel.client.model.net.redenvelope_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedEnvelopeQueueResp {
    /**
     * explain_list : 拖动粉色的进度条可以查看待排单的任意一单的排序情况~利用空隙减速成功率更高~商户随机浏览就可以减速哦，进度条可以拖动到任意一点
     * has_next : 0
     * is_get : 1
     * num_hide : 0
     * page_des : http://www.baidu.com
     * list
     * money_total : 0.00
     */

    @SerializedName("explain_list")
    public String explain;
    @SerializedName("has_next")
    public String hasNext;
    @SerializedName("is_get")
    public String isGet;
    @SerializedName("has_refund")
    public String hasRefund;
    @SerializedName("num_hide")
    public String hideNum;
    @SerializedName("page_des")
    public String pageDesc;
    @SerializedName("money_total")
    public String totalMoney;
    @SerializedName("list")
    public List<RedEnvelopeQueueEntity> redEnvelopeQueueList;
    /**
     * A second list from the key list1, kept apart from redEnvelopeQueueList; each of the two
     * lists is null when its key is absent.
     */
    @SerializedName("list1")
    public List<RedEnvelopeQueueEntity> queueSccuessList;

    public String getExplain() {
        return explain;
    }

    public String getHasNext() {
        return hasNext;
    }


    public String getHideNum() {
        return hideNum;
    }

    public String getPageDesc() {
        return pageDesc;
    }

    public List<RedEnvelopeQueueEntity> getQueueSccuessList() {
        return queueSccuessList;
    }

    public List<RedEnvelopeQueueEntity> getRedEnvelopeQueueList() {
        return redEnvelopeQueueList;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * 0 没领取
     * 1 领取
     */
    public boolean isAlreadyCollection() {
        return TextUtils.equals(isGet,"1");
    }

    /**
     * 0没下页
     * 1有下页
     */
    public boolean isNextPage(){
        return TextUtils.equals(hasNext,"1");
    }

    /**
     * Reads hasRefund, not isGet; it is true only for the exact string 1.
     */
    public boolean isRedEnvelopeCollection() {
        return TextUtils.equals(hasRefund,"1");
    }
}
