/*
 * Fixed build metadata for this package: debugging off, release build type, empty flavor, plus
 * version code and version name.
 */
package fetch.config;

public final class FetchBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tonyodev.fetch2okhttp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "2.3.6";
}
