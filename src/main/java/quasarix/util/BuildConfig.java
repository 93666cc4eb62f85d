package quasarix.util;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.heaven7.android.dragflowlayout";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 188;
    public static final String VERSION_NAME = "1.8.8";
}
