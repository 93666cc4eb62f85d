package app.config4;

/**
 * Fixed build settings: a release build with debug switched off.
 */
public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.im.base";
    public static final String BUILD_TYPE = "release";
}
