package com.renlatro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renlatro";
  public static final String BUILD_TYPE = "release";
}
