package config3;

/**
 * BuildConfig 些判断构建的上下变量配置
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lzf.easyfloat";
  public static final String BUILD_TYPE = "release";
}
