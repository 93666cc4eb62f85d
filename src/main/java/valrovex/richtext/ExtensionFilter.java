package valrovex.richtext;

/**
 * 后缀名过滤
 *
 */
public interface ExtensionFilter {
    /**
     * 判断路径是否符合条件
     *
     * @param extension 后缀名
     * @return 符合条件返回true，否则返回false
     */
    boolean accept(String extension);
}
