/*
 * Holds a single processing_state string, readable through the public field or through its getter
 * and setter.
 */
package com.zennerel.client.model.net;

public class AbandonRankFriendBean {

    public String processing_state;

    public String getProcessing_state() {
        return processing_state;
    }

    public void setProcessing_state(String processing_state) {
        this.processing_state = processing_state;
    }
}
