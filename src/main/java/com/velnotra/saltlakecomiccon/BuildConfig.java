package com.velnotra.saltlakecomiccon;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.CelebrityFanFest.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "variant_slcc";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "2.0";
}
