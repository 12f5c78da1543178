package com.fn.adsdk.exception;

/**
 * the operation after the status update.
 */
public enum FlowAction {
    /**
     * RETURN ends the current flow after a status update, while CONTINUE proceeds.
     */
    RETURN,
    CONTINUE;
}
