package com.fn.adsdk.segment;

/**
 * A byte range of a download, keyed by its start offset in the cache.
 */
public class Segment {

    public long start;
    public long end;
    public long current;

    public Segment(long start, long end) {
        this.start = start;
        this.end = end;
        this.current = start;
    }
}
