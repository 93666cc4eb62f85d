package com.quavano.model.file;

/**
 * An uploaded image: the file plus its pixel size, which is reported with the upload result.
 */
public class OssImageModel extends OssFileModel {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
