/*
 * Records cumulative byte counts with their timestamps and derives an average rate from them. Both
 * methods lock the instance, so one thread can add samples while another reads the speed.
 */
package com.fn.adsdk.downloadbridge;

/**
 * Keeps a bounded chain of (bytes, time) samples, newest at head, to estimate speed.
 */
public class SpeedSampler {
    /**
     * prev links toward older samples and next toward newer ones; head is the newest sample and
     * tail the oldest.
     */
    public static class SpeedSample {
        public long bytes;
        public long time;
        public SpeedSample prev;
        public SpeedSample next;
    }

    public SpeedSample head;
    public SpeedSample tail;
    public int size;
    public int capacity = 10;

    public boolean addSample(long bytes, long time) {
        synchronized (this) {
            SpeedSample latest = head;
            if (latest != null) {
                // Byte counts and timestamps must never go backwards, so such a sample is rejected
                // with false and nothing changes.
                if (bytes < latest.bytes || time < latest.time) {
                    return false;
                }
                SpeedSample previous = latest.prev;
                // Within a second of the previous sample the latest one is overwritten
                if (previous != null && time - previous.time < 1000) {
                    // Example: with samples at 0 and 500, a sample at 800 overwrites the 500 one
                    // because 800 - 0 < 1000, while a sample at 1200 is added as a new node.
                    latest.bytes = bytes;
                    latest.time = time;
                    return true;
                }
            }
            SpeedSample sample;
            if (size < capacity || tail == null) {
                size++;
                sample = new SpeedSample();
            } else {
                // Reuse the oldest sample once the capacity is reached
                sample = tail;
                // The second-oldest sample becomes the new tail, which keeps size at capacity.
                tail = sample.next;
                sample.next = null;
                if (tail != null) {
                    tail.prev = null;
                }
            }
            sample.bytes = bytes;
            sample.time = time;
            if (latest != null) {
                sample.prev = latest;
                latest.next = sample;
            } else {
                tail = sample;
            }
            head = sample;
            return true;
        }
    }

    public long computeSpeed(long fromTime, long now) {
        synchronized (this) {
            SpeedSample latest = head;
            if (latest != null) {
                SpeedSample after = null;
                SpeedSample sample = latest;
                // When the loop ends, after is the oldest sample newer than fromTime and sample is
                // the newest one at or before it.
                while (sample != null && sample.time > fromTime) {
                    after = sample;
                    sample = sample.prev;
                }
                // Pick the sample nearest to fromTime, preferring the newer one
                if (sample == null || after == null || sample == after || fromTime - sample.time >= after.time - fromTime) {
                    sample = after;
                }
                // If every sample is at or before fromTime, after is null and this returns -1.
                if (sample == null) {
                    return -1;
                }
                long elapsed = latest.bytes - sample.bytes;
                long timeDiff = now - sample.time;
                // The rate is in bytes per timestamp unit, measured up to now rather than to the
                // latest sample. Example: samples (0,1000), (5000,2000), (9000,3000) with fromTime
                // 1800 and now 3000 pick the 2000 sample (200 away against 800), giving 4000/1000
                // = 4.
                return (elapsed < 0 || timeDiff <= 0) ? -1 : elapsed / timeDiff;
            }
            return -1;
        }
    }
}
