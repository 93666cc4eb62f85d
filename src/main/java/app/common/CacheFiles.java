/*
 * Builds path strings for timestamped temporary files and media files. Only the folders are made
 * here, never the files. Cache paths sit in a subfolder of the app cache directory, which gets a
 * single-level mkdir when absent. Media paths start from getMediaRootPath, which returns null when
 * StorageUtils reports no storage. getMediaDirPath then adds the type folder and hands creation to
 * FileUtils.ensureDirExists, and createMediaFile turns a null folder into "".
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import utils.StorageUtils;
import app.upload.FileUtils;

import java.io.File;

public class CacheFiles {

    /**
     * The suffix is appended as given, so it must carry its own dot. For example, type "img" with
     * ".jpg" gives a path in <cache>/img that ends in the current millis and ".jpg".
     */
    public static String createCacheFile(Context ctx, String type, String suffixName) {
        // Names differ only per millisecond, so two calls in the same millisecond return the same
        // path; no existence check is made.
        String name = "acme_" + System.currentTimeMillis();
        //获取缓存文件夹路径
        String cacheFiles = ctx.getCacheDir().getPath()
                + File.separator + type;
        File file = new File(cacheFiles);
        //判断文件是否存在,不存在则创建
        if (!file.exists()) {
            // One level is enough here because the parent is the app cache directory.
            file.mkdir();
        }
        if (! file.getAbsolutePath().isEmpty()) {
            return file.getAbsolutePath()+ File.separator + name + suffixName;
        } else {
            return "";
        }
    }

    public static String createCommonMediaFile(String suffixName) {
        String fileType = "Common";
        String name = "acme_" + System.currentTimeMillis();
        return createMediaFile(fileType, suffixName, name);
    }
    /**
     * No separator is added because getMediaDirPath already ends with one. For example, ("Video",
     * ".mp4", "clip") gives <root>Video/clip.mp4.
     */
    public static String createMediaFile(String fileType, String suffixName, String name) {
        //获取媒体文件夹路径
        String filePath = getMediaDirPath(fileType);
        if (! TextUtils.isEmpty(filePath)) {
            Log.d("MediaCacheFile", "create mediaDirPath success");
            String fileName = name + suffixName;
            filePath = filePath + fileName;
        } else {
            filePath = "";
            Log.e("MediaCacheFile", "create mediaDirPath exception");
        }
        return filePath;
    }

    /**
     * Null comes back both when there is no storage and when the folder can't be created. A
     * non-null result always ends with a separator.
     */
    public static String getMediaDirPath(@NonNull String fileType) {
        String filePath = getMediaRootPath();
        if (!TextUtils.isEmpty(filePath)) {
            filePath += fileType + File.separator;
            if (FileUtils.ensureDirExists(filePath)) {
                return filePath;
            } else {
                Log.e("MediaCacheFile", "cannot create Dir");
            }
        }
        return null;
    }

    /**
     * The layout matches createCacheFile, but the caller picks the name, so the same name gives
     * the same path.
     */
    public static String createCacheFileInDir(Context ctx, String zipFileDir, String suffixName, String name) {
        //获取缓存文件夹路径
        String cacheZipFiles = ctx.getCacheDir().getPath()
                + File.separator + zipFileDir;
        File zipFile = new File(cacheZipFiles);
        //判断文件是否存在,不存在则创建
        if (!zipFile.exists()) {
            zipFile.mkdir();
        }
        String filePath = "";
        if (! zipFile.getAbsolutePath().isEmpty()) {
            filePath = zipFile.getAbsolutePath()+ File.separator + name + suffixName;
        }
        return filePath;
    }

    public static String createTimestampedMediaFile(String fileType, String suffixName) {
        String name = "acme_" + System.currentTimeMillis();
        return createMediaFile(fileType, suffixName, name);
    }

    /**
     * The root ends with '/' and is not created here.
     */
    public static String getMediaRootPath() {
        if (! StorageUtils.isStorageAvailable()) {
            return null;
        }

        String rootPath = StorageUtils.getStoragePath();
        rootPath = rootPath + "/Acme/sy/media/";
        return rootPath;
    }

    /**
     * Crop paths always go to the cache Pictures folder with ".png", and the millis follow the
     * prefix with no underscore.
     */
    public static String createCropFile(Context ctx) {
        String name = "acme_crop" + System.currentTimeMillis();
        //获取缓存文件夹路径
        String mediaCacheFiles = ctx.getCacheDir().getPath()
                + File.separator + "Pictures";
        File file = new File(mediaCacheFiles);
        //判断文件是否存在,不存在则创建
        if (!file.exists()) {
            file.mkdir();
        }
        if (! file.getAbsolutePath().isEmpty()) {
            return file.getAbsolutePath()+ File.separator + name + ".png";
        } else {
            return "";
        }
    }
}
