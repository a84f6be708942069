package dhf.lib.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "dhf.lib.common";
  public static final String BUILD_TYPE = "release";
  public static final String LOCAL_REPO_URL= "file://D://repository/";
  public static final String lib_build_time= "2025/07/30/15:14";
  public static final String lib_version = "1.0.1";
  public static final String lib_groupId = "com.dhf";
  public static final String lib_name = "DHFCommonModule";
  public static final String lib_minSdkVersion = "24";
  public static final String lib_targetSdkVersion = "33";
  public static final String lib_buildToolsVersion = "30.0.2";
}
