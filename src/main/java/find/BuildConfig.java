package find;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavano.find";
  public static final String BUILD_TYPE = "release";
}
