/*
 * Holds one page of cash flow rows and an ispage flag, with the nested CashFlowBean describing
 * each row. isLoadMoreEnd decides when paging stops and, unlike ConsumerRedEnvelopeRewardResp,
 * treats a missing flag as the end. The fields carry no Gson annotations, so the JSON keys must
 * match the field names, such as consumeDcoin and subsidyDcoin.
 */
package com.zennerel.client.model.net.scan_module;

import android.text.TextUtils;

import java.util.List;

public class CashFlowResp {


    public String ispage;
    public List<CashFlowBean> list;

    public String getIspage() {
        return ispage;
    }

    public List<CashFlowBean> getList() {
        return list;
    }

    public boolean isLoadMoreEnd(){
        // Example: ispage 1 gives true and 0 gives false, while a null or empty flag skips to
        // true, so an absent flag stops further loading.
        if (!TextUtils.isEmpty(ispage)){
            return TextUtils.equals(ispage, "1");
        }
        return true;
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public void setList(List<CashFlowBean> list) {
        this.list = list;
    }

    /**
     * Static, so Gson can build it without an outer CashFlowResp instance; there is one instance
     * for each element of list.
     */
    public static class CashFlowBean {


        public String type;//1:智慧币充值,2:普通医美,3:名品医美,4:赠送,5:补贴为动态,6:智慧币提取，7:红包收取,8:红包提现,9:医美联盟卡,10:医美联盟卡消费,现用动态字段:nickname(昵称),title
        /**
         * actionType : +
         * consumeDcoin : 100.00
         * dcoin : 0.00
         * subsidyDcoin : 100.00
         */

        public String actionType;
        public String consumeDcoin;
        public String createtime;
        public String dcoin;
        public String subsidyDcoin;
        public String title;
        public String nickname;

        public String getActionType() {
            return actionType;
        }

        public String getConsumeDcoin() {
            return consumeDcoin;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDcoin() {
            return dcoin;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSubsidyDcoin() {
            return subsidyDcoin;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setConsumeDcoin(String consumeDcoin) {
            this.consumeDcoin = consumeDcoin;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDcoin(String dcoin) {
            this.dcoin = dcoin;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSubsidyDcoin(String subsidyDcoin) {
            this.subsidyDcoin = subsidyDcoin;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
