package com.fenlalor.email;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.fenlalor.email";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "1.0";
  public static final long VERSION_CODE = 1L;
}
