package com.avast.android.networksecurity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.avast.android.networksecurity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vanilla";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.7.4";
  public static final long BUILD_TIMESTAMP = 1482224603428L;
  public static final boolean IDE_BUILD = false;
  public static final String COMMIT_HASH = "7fe3f29f325b6e0d89b04bc68ded7a662cba6c61";
  public static final String COMMIT_HASH_SHORT = "7fe3f29";
  public static final String VERSION = VERSION_NAME;
  public static final boolean SNAPSHOT_BUILD = false;
}
