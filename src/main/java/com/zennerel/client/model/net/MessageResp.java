/*
 * isRead() is true only when isRead is 2, and isShopRead() is true when dot is zero or below.
 */
package com.zennerel.client.model.net;

public class MessageResp {
    public int code;
    public double status;
    public int isRead;
    public double dot;

    public boolean isRead() {
        return isRead == 2;
    }

    public boolean isShopRead(){
        return dot <= 0;
    }
}
