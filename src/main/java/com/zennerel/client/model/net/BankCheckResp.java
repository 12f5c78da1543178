/*
 * Holds the result of a bank card number check.
 */
package com.zennerel.client.model.net;

/**
 * 银行卡号校验结果
 */
public class BankCheckResp {

    public String bank;
    /**
     * Tells whether the card number passed the check; bank holds the matching bank name.
     */
    public boolean validated;

    public String getBank() {
        return bank;
    }

    public boolean isValidated() {
        return validated;
    }
}
