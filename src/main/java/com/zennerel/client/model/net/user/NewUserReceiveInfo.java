package com.zennerel.client.model.net.user;

/**
 * One entry of the "situation" list in NewUserGiftResp.
 */
public class NewUserReceiveInfo {

    /**
     * statusStr : 领取条件
     * title : 完成邀请收货：邀请好友拼单，成功完成收货
     */

    public String statusStr;
    public String title;

}
