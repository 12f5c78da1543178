/*
 * Describes one gift with its postage amount as a string and a nested AddressInfoBean holding the
 * address id, name, phone and address text.
 */
package com.zennerel.client.market.fifthGeneration.bean;

import com.zennerel.client.base.bean.BaseBean;

public class FifthGenerationGiftCartBean extends BaseBean {

    public String id;
    public String img;
    public String name;
    public String content;
    public String postage_money;
    public AddressInfoBean address;

    public class AddressInfoBean extends BaseBean {
        public String aid;
        public String name;
        public String phone;
        public String address;
    }
}
