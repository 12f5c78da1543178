/*
 * Holds one page of a promotion-fee list read by Gson. Snake_case keys such as explain_list and
 * has_next are mapped to camelCase fields, and the rows go into queueList. isNextPage turns the
 * has_next text into a boolean.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 推广费列表
 *
 */
public class QueueListEntity {
    @SerializedName("explain_list")
    public String explain;
    @SerializedName("replace_str")
    public String replaceText;
    public String title;
    @SerializedName("has_next")
    public String hasNext;
    @SerializedName("num_hide")
    public String hideNum;
    @SerializedName("list")
    public List<QueueItemEntity> queueList;

    public String getExplain() {
        return explain;
    }

    /**
     * 是否有下一页
     */
    public boolean isNextPage() {
        // True only for "1"; null, empty or any other text gives false, so a missing key means no
        // next page.
        return TextUtils.equals(hasNext, "1");
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getHideNum() {
        return hideNum;
    }

    public List<QueueItemEntity> getQueueList() {
        return queueList;
    }

    public String getReplaceText() {
        return replaceText;
    }

    public String getTitle() {
        return title;
    }
}
