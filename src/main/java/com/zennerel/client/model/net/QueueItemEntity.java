/*
 * Holds one row of the QueueListEntity list: money, rank and wait, each kept as text, with getters
 * only.
 */
package com.zennerel.client.model.net;

public class QueueItemEntity {
    public String money;
    public String rank;
    public String wait;

    public String getMoney() {
        return money;
    }

    public String getRank() {
        return rank;
    }

    public String getWait() {
        return wait;
    }
}
