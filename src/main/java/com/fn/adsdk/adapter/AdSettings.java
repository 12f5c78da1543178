package com.fn.adsdk.adapter;

/**
 * The adapter settings a request carries.
 */
public class AdSettings {
}
