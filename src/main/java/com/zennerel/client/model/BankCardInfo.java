/*
 * Holds a user's bound bank card details as read-only fields; Serializable so it can travel
 * between screens.
 */
package com.zennerel.client.model;

import java.io.Serializable;

/**
 * 绑定的银行卡信息
 */
public class BankCardInfo implements Serializable {

    public String bankName;
    public String bankNumber;
    public String id;
    public String idCard;
    public String userName;
    /**
     * Flag for whether a card is bound, kept alongside the card fields.
     */
    public boolean bindBankCard;

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isBindBankCard() {
        return bindBankCard;
    }
}
