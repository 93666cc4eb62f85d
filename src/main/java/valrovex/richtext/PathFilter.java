package valrovex.richtext;

/**
 * 路径过滤
 */
public interface PathFilter {
    /**
     * 判断路径是否符合条件
     *
     * @param path 路径
     * @return 符合条件返回true，否则返回false
     */
    boolean accept(String path);
}
