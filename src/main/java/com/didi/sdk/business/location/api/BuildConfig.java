package com.didi.sdk.business.location.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.sdk.business.location.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kf";
  public static final String FLAVOR_ARM = "armAll";
  public static final String PRODUCT_FLAVOR = "kf";
  public static final String APP_CODE = "hh";
  public static final String FLAVOR_ARM_ALL = "kfArmAll";
}
