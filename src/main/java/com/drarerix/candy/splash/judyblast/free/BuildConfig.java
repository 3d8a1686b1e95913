package com.drarerix.candy.splash.judyblast.free;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.drarerix.candy.splash.judyblast.free";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "9.10.5066";
  public static final int VERSION_CODE = 9105066;
}
