package com.galvatro.odreporting;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galvatro.odreporting";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "24.19";
  public static final int VERSION_CODE = 40;
}
