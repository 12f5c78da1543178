package com.zennerel.client.ui.listener;

/**
 * Receives the chosen reservation start date as a long value.
 */
public interface ReserveTimeSelectedListener {
    void updateSelectedDate(long startDate);
}
