/*
 * Carries a comment code and status, both set in the constructor.
 */
package com.zennerel.client.model.event;

/**
 * 评论事件
 */
public class CommentEvent {

    public int code;
    public int status;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public CommentEvent(int code, int status) {
        this.code = code;
        this.status = status;
    }
}
