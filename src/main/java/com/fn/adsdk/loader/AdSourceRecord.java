package com.fn.adsdk.loader;

/**
 * An ad source kept in AdDataCache by its token.
 */
public class AdSourceRecord {
}
