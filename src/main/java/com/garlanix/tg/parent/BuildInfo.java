/*
 * Compile-time constants for a release build with debug off, plus its application id, version code
 * and version name.
 */
package com.garlanix.tg.parent;

/**
 * 编译配置
 *
 */
public final class BuildInfo {
  public static final boolean debug = false;
  public static final String applicationId = "com.garlanix.tg.parent";
  public static final String buildType = "release";
  public static final int versionCode = 20260723;
  public static final String versionName = "4.95.5";
}
