/*
 * Holds a tag and an enabled flag for debug event logging, and VERBOSE follows the build's debug
 * flag.
 */
package quasarix.util;

/**
 * Debug events logger
 */
public class Logger {

    /**
     * BuildConfig.DEBUG is a compile-time false, so VERBOSE is false too.
     */
    public static final boolean VERBOSE = BuildConfig.DEBUG;

    public final String tag;
    public final boolean enabled;

    public Logger(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }
    /**
     * 日志函数
     */
    public void logInfo(String eventType, String msg) {
    }

    public void logWarn(String eventType, String msg) {
    }

    public void logError(String eventType, String msg) {
    }

}
