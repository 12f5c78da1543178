/*
 * Holds the fixed names the SDK uses for its preference files, its database name prefix and its
 * bid table.
 */
package com.fn.adsdk.core;

/**
 * Names of the SDK's preference files, database and tables.
 */
public final class Constants {

    public static final String SDK_NAME = "fn_adsdk";
    public static final String SP_FILE = "fn_adsdk_sp";
    /**
     * SP_NAME and SP_FILE name the same preference file, so either one reads and writes the same
     * data.
     */
    public static final String SP_NAME = SP_FILE;
    public static final String LOAD_CAP_PREF_NAME = "fn_adsdk_load_cap";
    public static final String PACING_PREF_NAME = "fn_adsdk_pacing";
    public static final String DB_NAME_PREFIX = "fn_adsdk_";
    public static final String bidTableName = "fn_adsdk_bid";

    private Constants() {
    }
}
