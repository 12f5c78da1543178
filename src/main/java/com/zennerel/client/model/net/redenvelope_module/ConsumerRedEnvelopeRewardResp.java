/*
 * Wraps one page of consumer reward data: a summary info object, a list of detail rows and a
 * paging flag that isLoadMoreEnd turns into a boolean.
 */
package com.zennerel.client.model.net.redenvelope_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsumerRedEnvelopeRewardResp {
    /**
     * info
     * list
     * has_next
     */
    public ConsumerRedEnvelopeRewardInfo info;
    public List<ConsumerRedEnvelopeRewardDetail> list;
    @SerializedName("has_next")
    public String hasNext;


    public ConsumerRedEnvelopeRewardInfo getInfo() {
        return info;
    }

    public List<ConsumerRedEnvelopeRewardDetail> getList() {
        return list;
    }

    /**
     * 0有下页，1无下页
     */
    public boolean isLoadMoreEnd(){
        // A null or empty hasNext falls through to false, so the caller keeps asking for pages;
        // only the exact string 1 ends paging.
        if (!TextUtils.isEmpty(hasNext)){
            return TextUtils.equals(hasNext, "1");
        }
        return false;
    }

    public void setInfo(ConsumerRedEnvelopeRewardInfo info) {
        this.info = info;
    }

    public void setList(List<ConsumerRedEnvelopeRewardDetail> list) {
        this.list = list;
    }
}
