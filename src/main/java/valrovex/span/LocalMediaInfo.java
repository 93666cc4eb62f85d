/*
 * Mutable holder for one media item's dimensions, list position, type, size, orientation,
 * duration, path and crop offsets. Every field is public and is also reachable through plain
 * getters and setters that neither check nor convert values.
 */
package valrovex.span;

/**
 * 媒体资源信息
 */
public class LocalMediaInfo {
    public float imageWidth;
    public float imageHeight;
    public int position;
    /**
     * Compared against TYPE_IMAGE (1) or TYPE_UNKNOWN (0); the default 0 reads as unknown until
     * set.
     */
    public int mediaType;
    /**
     * An int, so values above 2,147,483,647 do not fit.
     */
    public int fileSize;
    public int orientation;
    /**
     * Crop offsets default to 0 and are not tied to imageWidth or imageHeight by any check here.
     */
    public float cropTop;
    public float cropLeft;
    /**
     * 图片类型文件
     */
    public static final int TYPE_IMAGE=0x01;
    /**
     * 文件类型未识别
     */
    public static final int TYPE_UNKNOWN=0;
    public long duration;
    public String path;

    public float getCropLeft() {
        return cropLeft;
    }

    public float getCropTop() {
        return cropTop;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getFileSize() {
        return fileSize;
    }

    public long getDuration() {
        return duration;
    }

    public int getOrientation() {
        return orientation;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    public void setCropLeft(float cropLeft) {
        this.cropLeft = cropLeft;
    }

    public void setCropTop(float cropTop) {
        this.cropTop = cropTop;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }

    public final static int UNSET = -1;

}
