package valrovex.core;

/**
 * 文件操作系统常量
 */
public interface FileConstants {
    /**
     * 默认图片存储目录
     */
    String PICTURES_DIR = "Pictures";

    /**
     * png文件后缀
     */
    String PNG_EXTENSION = ".png";
}
