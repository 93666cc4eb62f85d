/*
 * Helpers for the transfer code: building UploadTask records for uploads and downloads, building
 * an OSS file link, and simple progress and file checks. Both builders start a task as waiting and
 * auto-starting, date it today as yyyy-MM-dd, and copy the parent, group and source ids from the
 * OssFileModel when one is given.
 */
package app.upload;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.file.FileNameEncoder;
import ossfile.OssFileModel;
import util.DateFormatUtils;

import com.quavano.model.file.WygFileUploadHostInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

public class FileUtils {
    public static final String defaultFileName = "未知文件";

    public static int calcPercent(long currentSize, long totalSize) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setMaximumFractionDigits(0);
        // totalSize must be non-zero. The ratio is rounded to a whole percent by DecimalFormat's
        // default half-even rounding, so 1 of 3 gives 33.33 and then 33, and 2 of 3 gives 66.67
        // and then 67.
        return Integer.valueOf(df.format((float) currentSize / totalSize * 100));
    }

    /**
     * Returns the part between the last separator and the last dot, so /data/photo.jpg gives
     * photo. A path with no separator, no dot, or its last dot before or right after the last
     * separator gives the default name; an empty or null path gives an empty string.
     */
    public static String getFileName(String path) {

        String name = defaultFileName;
        if (!TextUtils.isEmpty(path)) {
            int begin = path.lastIndexOf(File.separatorChar);
            int end = path.lastIndexOf('.');
            if (begin != -1 && end != -1 && end > begin + 1) {
                name = path.substring(begin + 1, end);
            }
        } else {
            name = "";
        }
        return name;
    }

    public static UploadTask buildUploadInfo(String path, OssFileModel model, String tag) {
        UploadTask info = new UploadTask();
        info.setFileName(getFileName(path));
        info.setStatus(TaskStatus.STATE_WAITING);
        info.setType(TaskType.TYPE_UPLOAD);
        info.setDate(DateFormatUtils.format(new Date(), "yyyy-MM-dd"));
        info.setFilePath(path);
        info.setUrl("");
        info.setAutoStart(true);
        info.setMimeType(FileNameEncoder.getMimeType(path));
        info.setTag(tag);
        if (model != null) {
            info.setSource(model);
            info.setParentId(model.getParentId());
            info.setGroupId(model.getGroupId());
            info.setSourceId(model.getSourceId());
        }
        return info;
    }

    /**
     * 通过基础信息，拼接OSS文件的下载链接
     *
     * @param host     上传服务信息
     * @param fileName 文件路径
     * @return 文件链接，无法拼接时为空字符串
     */
    public static String buildFileUrl(@NonNull WygFileUploadHostInfo host, String fileName) {
        Log.e("TAG", "makeOssFileUrl: " + host.getBucket() + "/" + fileName);
        String bucket = host.getBucket();
        String httpsPreFix = "https://";
        String endpoint = host.getEndpoint();
        String cdnDomain = host.getCdnDomain();
        if (!TextUtils.isEmpty(cdnDomain)) {
            return cdnDomain + File.separator + fileName;
        }
        //https://[bucket名字].[endpoint]/[文件路径]
        int index = endpoint.lastIndexOf("://");
        if (index != -1) {
            String urlPrefix = endpoint.substring(index + 3, endpoint.length());
            return httpsPreFix + bucket + "." + urlPrefix + File.separator + fileName;
        }
        return "";
    }

    public static UploadTask buildDownloadInfo(OssFileModel model, String urlPath, String tag) {
        UploadTask info = new UploadTask();
        // With a null model the task has no file name, path or mime type, only the link and status
        // fields.
        if (model != null) {
            info.setFileName(getFileName(model.getFilePath()));
            info.setFilePath(model.getFilePath());
            info.setMimeType(FileNameEncoder.getMimeType(model.getFilePath()));
            info.setSource(model);
            info.setParentId(model.getParentId());
            info.setGroupId(model.getGroupId());
            info.setSourceId(model.getSourceId());
        }
        info.setStatus(TaskStatus.STATE_WAITING);
        info.setType(TaskType.TYPE_DOWNLOAD);
        info.setDate(DateFormatUtils.format(new Date(), "yyyy-MM-dd"));
        info.setUrl(urlPath);
        info.setAutoStart(true);
        info.setTag(tag);
        return info;
    }

    /** Makes the folder at path (and its parents) when it is not there; false when that fails. */
    public static boolean ensureDirExists(String path) {
        File dir = new File(path);
        // isDirectory is checked first, so an existing folder returns true without calling mkdirs,
        // which would return false for it.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes the file at path, if there is one. */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // Returns false when nothing is there or the delete fails; exists is also true for a
        // folder, and delete removes a folder only when it is empty.
        return file.exists() && file.delete();
    }

    public static boolean isFileExists(String path) {
        // isFile makes a folder at path count as absent.
        return path != null && new File(path).isFile();
    }
}
