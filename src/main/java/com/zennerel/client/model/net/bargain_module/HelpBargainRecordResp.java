/*
 * Holds one page of helper records for a bargain. The list and ispage keys map to renamed fields.
 */
package com.zennerel.client.model.net.bargain_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HelpBargainRecordResp {
    @SerializedName("list")
    public List<HelperBargainBean> helperBargainList;
    @SerializedName("ispage")
    public String isPage;

    public List<HelperBargainBean> getHelperBargainList() {
        return helperBargainList;
    }

    public String getIsPage() {
        return isPage;
    }

    /**
     * True only when isPage equals "2". TextUtils.equals treats null as unequal, so a missing flag
     * ends paging.
     */
    public boolean isNextPage() {
        return TextUtils.equals(isPage, "2");
    }

    public void setHelperBargainList(List<HelperBargainBean> helperBargainList) {
        this.helperBargainList = helperBargainList;
    }

    public void setIsPage(String isPage) {
        this.isPage = isPage;
    }
}
