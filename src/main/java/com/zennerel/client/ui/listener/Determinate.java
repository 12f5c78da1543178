/*
 * Callback pair for pushing a maximum and a current progress value.
 */
package com.zennerel.client.ui.listener;

public interface Determinate {
    public void setMax(int maxProgress);
    public void setProgress(int progress);
}
