package com.quavano.model.file;

import com.alibaba.sdk.android.oss.OSS;

/**
 * One file on its way to object storage. hostInfo and ossClient are set together once the upload
 * host is known; ossFileName is the key into hostInfo's fileNameMap and pathMap. parentId,
 * groupId and sourceId are copied into the upload task.
 */
public class OssFileModel {
    private WygFileUploadHostInfo hostInfo;
    private OSS ossClient;
    private String ossFileName;
    private String fileName;
    private String filePath;
    private String fileType;
    private String parentId;
    private String groupId;
    private String sourceId;

    public WygFileUploadHostInfo getHostInfo() {
        return hostInfo;
    }

    public OSS getOssClient() {
        return ossClient;
    }

    public String getOssFileName() {
        return ossFileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public String getParentId() {
        return parentId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setHostInfo(WygFileUploadHostInfo hostInfo) {
        this.hostInfo = hostInfo;
    }

    public void setOssClient(OSS ossClient) {
        this.ossClient = ossClient;
    }

    public void setOssFileName(String ossFileName) {
        this.ossFileName = ossFileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
