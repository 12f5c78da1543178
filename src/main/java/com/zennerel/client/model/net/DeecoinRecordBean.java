/*
 * Holds one coin record as four strings: amount, creation time, symbol and title, each with
 * accessors over the public field. No method combines symbol and amount; joining them for display
 * is left to callers.
 */
package com.zennerel.client.model.net;

public class DeecoinRecordBean {

    public String Dcoin;
    public String createtime;
    public String symbol;
    public String title;

    public String getDcoin() {
        return Dcoin;
    }

    public void setDcoin(String Dcoin) {
        this.Dcoin = Dcoin;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
