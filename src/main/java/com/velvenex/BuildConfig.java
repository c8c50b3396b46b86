package com.velvenex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvenex.sportcyltv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "client";
  public static final int VERSION_CODE = 20220928;
  public static final String VERSION_NAME = "1.0.9";

  public static final String BASE_URL = "https://api.client.example/ws/";

  public static final boolean USE_ADS = true;

}
