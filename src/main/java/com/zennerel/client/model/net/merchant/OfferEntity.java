package com.zennerel.client.model.net.merchant;

import android.text.TextUtils;

/**
 * "list": [
 * {
 * "id": "优惠设置id",
 * "rebate": "折扣",
 * "target": "支付对象:1全部",
 * "status": "状态:0=开启,1=停用"
 * }
 * ]
 */

public class OfferEntity {
    public String id;
    public String rebate;
    public String target;
    public String status;
    /**
     * In this class gift is a single string, unlike the list in OfferDetailEntity.
     */
    public String gift;

    /**
     * Only "1" means disabled, so a null or unknown status reads as enabled.
     */
    public boolean isDisable() {
        return TextUtils.equals("1", status);
    }
}
