/*
 * Compile-time build flags: debugging off, release build type and the application identifier.
 */
package app.config3;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.quavano.open";
    public static final String BUILD_TYPE = "release";
}
