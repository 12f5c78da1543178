package com.fn.adsdk.parallel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fn.adsdk.parallel";
  @Deprecated
  public static final String APPLICATION_ID = "com.fn.adsdk.parallel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "3.5";
}
