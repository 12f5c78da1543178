/*
 * Holds one day of bookable times, with the day's date, weekday, full flag, timestamp and time
 * slots.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 可预约时间（按天）
 */
public class CheckWorkTimeResp {

    public String calendar;
    public String week;
    /**
     * Raw int; isFull() turns it into a boolean.
     */
    public int isFull;
    public long timeStamp;
    public List<TimeBean> time;

    public String getCalendar() {
        return calendar;
    }

    public String getWeek() {
        return week;
    }

    public int getIsFull() {
        return isFull;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public List<TimeBean> getTime() {
        return time;
    }

    public boolean isFull() {
        // Only 1 means full; 0 or any other value counts as not full.
        return isFull == 1;
    }

    /**
     * One time slot: its time value and a reserve flag.
     */
    public static class TimeBean {

        public long times;
        public int reserve;

        public long getTimes() {
            return times;
        }

        public boolean canReserve() {
            // Only reserve == 1 makes a slot bookable; 0 or any other value does not.
            return reserve == 1;
        }
    }
}
