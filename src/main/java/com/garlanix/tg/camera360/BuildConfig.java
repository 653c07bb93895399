package com.garlanix.tg.camera360;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garlanix.tg.camera360";
  public static final String BUILD_TYPE = "release";
}
