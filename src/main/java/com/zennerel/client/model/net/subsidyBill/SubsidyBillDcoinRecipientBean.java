/*
 * Holds a recipient's nickname, id, fee and fee scale as strings.
 */
package com.zennerel.client.model.net.subsidyBill;

public class SubsidyBillDcoinRecipientBean {

    public String nickname;
    public String rid;
    public String fee_scale;
    public String fee;
}
