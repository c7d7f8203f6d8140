package com.talsatec.kiosk_android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talsatec.kiosk_android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1081000;
  public static final String VERSION_NAME = "1.8.10";
  public static final String APP_KEY_INTERCOM = "INTERCOM_APP_KEY_PLACEHOLDER";
  public static final String APP_ID_INTERCOM = "INTERCOM_APP_ID_PLACEHOLDER";
  public static final String MIXPANEL_TOKEN = "MIXPANEL_TOKEN_PLACEHOLDER";
  public static final String BRANCH_IO_KEY = "BRANCH_IO_KEY_PLACEHOLDER";
}
