/*
 * Compile-time build constants: release build, with debugging off.
 */
package app.style;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.quavano.view";
    public static final String BUILD_TYPE = "release";
}
