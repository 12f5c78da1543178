package com.fn.adsdk.config;

/**
 * enqueue mode of a download task
 */
public enum EnqueueType {
    /**
     * ENQUEUE_NONE adds the task to neither end of the queue.
     */
    ENQUEUE_NONE, //do nothing
    ENQUEUE_HEAD, //add to head -  top of the queue
    ENQUEUE_TAIL, //add to tail - at the end of the queue

}
