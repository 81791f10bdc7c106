package com.almelix.comunicapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.almelix.aemoda";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "aemoda";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "0.0.5";
  public static final int COMPANY = 2;
  public static final boolean ADS = true;
  public static final String HOST = "https://service.example/webservices/prod/app";
  public static final boolean REPORT_CRASHES = true;
}
