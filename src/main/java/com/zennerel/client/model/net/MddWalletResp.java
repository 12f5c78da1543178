/*
 * Wallet response that pairs a wallet value, kept as a string, with a recharge promotion described
 * by the nested RechargeActiveBean. Both levels are plain getter and setter holders.
 */
package com.zennerel.client.model.net;

public class MddWalletResp {
    public RechargeActiveBean rechargeActive;
    public String wallet;

    public RechargeActiveBean getRechargeActive() {
        return rechargeActive;
    }

    public String getWallet() {
        return wallet;
    }

    public void setRechargeActive(RechargeActiveBean rechargeActive) {
        this.rechargeActive = rechargeActive;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }


    /**
     * Static nested, so it holds no reference to an enclosing MddWalletResp and can be built on
     * its own. Both amounts stay strings, so any arithmetic must parse them first.
     */
    public static class RechargeActiveBean {
        public String meetMoney;
        public String reduceMoneyas;

        public String getMeetMoney() {
            return meetMoney;
        }

        public String getReduceMoneyas() {
            return reduceMoneyas;
        }

        public void setMeetMoney(String meetMoney) {
            this.meetMoney = meetMoney;
        }

        public void setReduceMoneyas(String reduceMoneyas) {
            this.reduceMoneyas = reduceMoneyas;
        }
    }
}
