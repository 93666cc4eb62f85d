package valrovex.core;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.example.lib_valrovex";
    public static final String BUILD_TYPE = "release";
}
