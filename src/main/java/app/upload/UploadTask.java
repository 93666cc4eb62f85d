/*
 * A mutable record of one upload or download, filled by the FileUtils builders and passed to the
 * TaskListener callbacks. Every field is public and most also have a getter and a setter, so both
 * ways reach the same value.
 */
package app.upload;

import ossfile.OssFileModel;

public class UploadTask {
    /**
     * 任务状态
     *
     * @see TaskStatus
     */
    public int status;

    /**
     * 传输类型
     *
     * @see TaskType
     */
    public int type;
    /**
     * Copied from the OssFileModel by the FileUtils builders; these stay null when no model is
     * given.
     */
    public Integer parentId;
    public Integer groupId;
    public Integer sourceId;
    /**
     * The path's name without folder or extension, from FileUtils.getFileName.
     */
    public String fileName;
    /**
     * Set by the builders to the creation day, formatted yyyy-MM-dd.
     */
    public String date;
    public String filePath;
    /**
     * Empty for uploads; for downloads, the link passed to buildDownloadInfo.
     */
    public String url;
    /**
     * Taken from FileNameEncoder.getMimeType applied to the file path.
     */
    public String mimeType;
    /**
     * Both FileUtils builders set it to true.
     */
    public boolean autoStart;
    public String errorMessage;
    public String tag;
    /**
     * The model the task was built from; null when the builder got none.
     */
    public OssFileModel source;
    /** Size and length of the media, for the uploads that report them. */
    public int width;
    public int height;
    public long duration;

    public void setDate(String date) {
        this.date = date;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public String getTag() {
        return tag;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public OssFileModel getSource() {
        return source;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public Integer getParentId() {
        return parentId;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSource(OssFileModel source) {
        this.source = source;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setType(int type) {
        this.type = type;
    }
}
