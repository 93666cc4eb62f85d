/*
 * Builds local paths and names for saved and downloaded media, starts downloads through the Aria
 * library, and fills MediaStore column values. buildFilePath and buildDownloadPath pick a root
 * folder on external storage when it is mounted, else under the data directory. They add an
 * optional subfolder made from a "yyyy-MM-dd HH:mm:ss" time reformatted as yyyyMMdd_HHmmss, then
 * join the name and extension. getUniqueFilePath probes buildFilePath with "(1)", "(2)" and so on
 * until no file exists. buildFileName and getExtension derive a name from a URL, which
 * getApkDownloadPath places in a download folder for downloadFile.
 */
package app.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import util.DateFormatUtils;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.Date;

import naming.FileNameGenerator;

public class MediaFiles {
    public static MediaFiles instance;

    public static MediaFiles getInstance() {
        if (instance == null) {
            instance = new MediaFiles();
        }
        return instance;
    }

    /**
     * Times come in as milliseconds and are stored as seconds, which the MediaStore date columns
     * use. A non-positive time becomes now. SIZE is 0 when the file does not exist.
     */
    public static ContentValues buildMediaValues(String path, long lastModify) {
        ContentValues values = new ContentValues();
        File file = new File(path);
        lastModify = resolveTime(lastModify);

        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, lastModify / 1000);
        values.put(MediaStore.MediaColumns.DATE_ADDED, lastModify / 1000);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }

    /**
     * Every ".suffix" occurrence is removed from name first, e.g. name "a.jpg" with suffix "jpg"
     * becomes "a", so the extension is added back only once below.
     */
    public String buildFilePath(String path, String suffixName, String name, String lastModify) {
        if (! suffixName.isEmpty()) {
            name = name.replace("." + suffixName, "");
        }

        String rootPath;
        // The root is chosen again on each call from the current mount state.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootPath = Environment.getExternalStorageDirectory() + "/ACME";
        } else {
            rootPath = Environment.getDataDirectory() + "/ACME";
        }
        File storage = new File(rootPath);
        if (!storage.exists() || !storage.isDirectory()) {
            storage.mkdirs();
        }

        String fileDir = "";
        // An empty lastModify leaves fileDir empty, so the mkdirs below targets the root itself.
        if (! lastModify.isEmpty()) {
            Date date = DateFormatUtils.parseDate(lastModify, "yyyy-MM-dd HH:mm:ss");
            fileDir = DateFormatUtils.formatDate(date,"yyyyMMdd_HHmmss");
        }
        storage = new File(rootPath + "/" + fileDir);
        if (!storage.exists() || !storage.isDirectory()) {
            storage.mkdirs();
        }
        // With an empty name, the last '/' segment of path is used as is, directly under the root,
        // with no time folder or added extension. For example, path "x/y/z.png" gives
        // <root>/z.png.
        if (name.isEmpty() && ! path.isEmpty()) {
            String[] paths = path.split("/");
            if (paths.length > 1) {
                name = paths[paths.length - 1];
                return rootPath + "/" + name;
            }
        }
        Log.e("TAG", "getExternalFilePath: " + fileDir + "/" + path + "/" + name + "/" + suffixName, null);
        // For example, name "a" with suffix "jpg" gives <root>/a.jpg with no time, and
        // <root>/<yyyyMMdd_HHmmss>/a.jpg with one.
        if (fileDir.isEmpty()) {
            if (name.contains("." + suffixName)) {
                return rootPath + "/" + name;
            } else {
                return rootPath + "/" + name + "." + suffixName;
            }
        } else {
            if (name.contains("." + suffixName)) {
                return rootPath + "/" + fileDir + "/" + name;
            } else {
                return rootPath + "/" + fileDir + "/" + name + "." + suffixName;
            }
        }
    }

    /**
     * @param url url
     * @param name 文件后缀名，为空时从 url 中截取
     * @param suffixName 大于 0 时拼接到文件名中
     * @return 文件名
     */
    public final String buildFileName(String url, String name, long suffixName) {
        // The generated base uses the URL with its query removed only when the extension comes
        // from the URL. For example, name "apk" keeps "?x=1" in the text passed to
        // FileNameGenerator. A positive number sits right before the extension, so 3 gives
        // <base>3.apk.
        String suffix;
        if (!TextUtils.isEmpty(name)) {
            suffix = "." + name;
        } else {
            // Cutting at the last '?' keeps dots in the query out of getExtension, e.g.
            // ".../a.png?v=1.2" gives ".png".
            int suffixIndex = url.lastIndexOf('?');
            if (suffixIndex >= 0) {
                url = url.substring(0, suffixIndex);
            }
            suffix = getExtension(url);
        }
        String fileName;
        if (suffixName > 0) {
            fileName = FileNameGenerator.generate(url) + suffixName + suffix;
        } else {
            fileName = FileNameGenerator.generate(url) + suffix;
        }
        return fileName;
    }

    /**
     * No name stripping is done here, and the separators around fileDir are always added. With an
     * empty lastModify the result reads <root>//<name>.<suffix>.
     */
    public String buildDownloadPath(String path, String suffixName, String name, String lastModify) {
        String rootPath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootPath = Environment.getExternalStorageDirectory() + "/ACME";
        } else {
            rootPath = Environment.getDataDirectory() + "/ACME";
        }
        File storage = new File(rootPath);
        if (!storage.exists()) {
            storage.mkdirs();
        }

        String fileDir = "";
        if (! lastModify.isEmpty()) {
            Date date = DateFormatUtils.parseDate(lastModify, "yyyy-MM-dd HH:mm:ss");
            fileDir = DateFormatUtils.formatDate(date,"yyyyMMdd_HHmmss");
        }
        storage = new File(rootPath + "/" + fileDir);
        if (!storage.exists() || !storage.isDirectory()) {
            storage.mkdirs();
        }

        return rootPath + "/" + fileDir + "/" + name + "." + suffixName;
    }

    /**
     * Returns the text from the last '.' on, with the dot: "a.tar.gz" gives ".gz". Null, empty or
     * input whose last '/' segment is dotless gives "".
     */
    public final String getExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int suffixIndex = url.lastIndexOf('.');
        if (suffixIndex >= 0 && suffixIndex > url.lastIndexOf('/')) {
            return url.substring(suffixIndex);
        } else {
            return "";
        }
    }

    /**
     * An empty or null path returns "" before any folder work. Otherwise, if a.jpg and a(1).jpg
     * already exist, a(2).jpg is returned. Each probe also runs buildFilePath's mkdirs calls.
     */
    public String getUniqueFilePath(String path, String suffixName, String name, String lastModify) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (! suffixName.isEmpty()) {
            name = name.replace("." + suffixName, "");
        }
        File file = new File(buildFilePath(path, suffixName, name, lastModify));
        for (int i = 1; file.exists(); i++) {
            file = new File(buildFilePath(path, suffixName, name + "(" + i + ")", lastModify));
        }
        return file.getPath();
    }

    /**
     * suffixName is passed as buildFileName's extension, and no number is appended. On Android Q
     * and later the folder is app-specific external storage and is created here. Below Q, a shared
     * path is returned and its folder is not created.
     */
    public String getApkDownloadPath(String url, String suffixName) {
        String name = buildFileName(url, suffixName, 0);
        String downloadDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadDir = Utils.getApp().getExternalFilesDir(null) + "/download/AcmeImFile";
            File storage = new File(downloadDir);
            if (! storage.exists()) {
                storage.mkdirs();
            }
            downloadDir += "/" + name;
        } else {
            downloadDir = Environment.getExternalStorageDirectory().getPath() +
                    "/acme/sy/download/apk/" + name;
        }
        return downloadDir;
    }

    /**
     * Returns the id from Aria's create(), or -1 with no task when url is null or empty. name is
     * used as the file extension.
     */
    public long downloadFile(Object target, String url, String name) {
        long task = -1;
        if (! TextUtils.isEmpty(url)) {
            String filePath = getApkDownloadPath(url, name);
            task = Aria.download(target)
                    .load(url)
                    .setFilePath(filePath)
                    .create();
        }
        return task;
    }

    public void notifyMediaScanner(@NonNull Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * A zero or negative time counts as unknown and is replaced with the current time in
     * milliseconds.
     */
    public static long resolveTime(long time) {
        return  time > 0 ? time : System.currentTimeMillis();
    }

    public void removeAllTasks(Object o, boolean isAll) {
        Aria.download(o).removeAllTask(isAll);
    }
}
