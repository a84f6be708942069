package dhf.lib.bluetooth;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "dhf.lib.bluetooth";
  public static final String BUILD_TYPE = "release";
  public static final String lib_name = "DHFBluetoothLib";
  public static final String lib_version = "1.0.0";
  public static final String lib_groupId = "com.dhf";
  public static final String lib_buildToolsVersion = "30.0.2";
  public static final String lib_minSdkVersion = "24";
  public static final String lib_targetSdkVersion = "33";
  public static final String lib_build_time = "2025/07/23/17:45";
  public static final String LOCAL_REPO_URL = "file://D://repository/";
}
