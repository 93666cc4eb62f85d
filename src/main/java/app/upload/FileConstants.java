/*
 * Shared constants for the upload code: an invalid id, a default delay, and file extensions
 * written with their leading dot.
 */
package app.upload;

public interface FileConstants {

    long INVALID_ID = -1L;

    /**
     * 默认时延
     */
    long DEFAULT_DELAY = 500L;

    /**
     * 常见图片格式
     */
    String EXT_JPG = ".jpg";
    String EXT_JPEG = ".jpeg";
    String EXT_PNG = ".png";
    String EXT_WEBP = ".webp";

    /**
     * 常见视频格式
     */
    String EXT_MP4 = ".mp4";
}
