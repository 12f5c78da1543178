/*
 * Single setter that scales the speed of an indeterminate animation.
 */
package com.zennerel.client.ui.listener;

public interface Indeterminate {
    public void setAnimationSpeed(float scale);
}
