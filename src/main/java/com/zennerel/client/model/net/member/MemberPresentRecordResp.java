package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

public class MemberPresentRecordResp {

    /**
     * id : 14
     * uid : 13
     * state : 3
     * type : 1
     * money : -10
     * sort : 1
     * createtime : 2018-12-13 18:49:31
     * stateStr : 提现
     * amount : 10.00元
     * month : 12月13日 18:49:31
     * recordType : 2  // 提现成功为1，冻结提现为2，佣金提现为3，提现失败为4
     */

    public String id;
    public String state;
    public String type;
    /**
     * money is signed. The sample sends -10 while amount shows the unsigned display text "10.00元".
     */
    public String money;
    public String sort;
    @SerializedName("createtime")
    public String createTime;
    public String stateStr;
    public String amount;
    public String month;
    public String withdrawStr;
    /**
     * Parsed as an int, so an absent recordType stays 0, which matches none of the listed codes.
     */
    public int recordType;
}
