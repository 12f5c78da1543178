/*
 * Describes one member slot in a group view, with two flags and an image URL.
 */
package com.zennerel.client.model.net;

public class GrouponMemberBean {
    /**
     * Both boolean flags default to false, so a fresh instance is neither the current user nor
     * blank until set.
     */
    public boolean isMyself;
    public String headerUrl;
    public boolean isBlank;

    public String getHeaderUrl() {
        return headerUrl;
    }

    public boolean isBlank() {
        return isBlank;
    }

    public boolean isMyself() {
        return isMyself;
    }

    public void setBlank(boolean blank) {
        isBlank = blank;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setMyself(boolean myself) {
        isMyself = myself;
    }
}
