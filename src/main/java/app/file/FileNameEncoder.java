package app.file;

import android.webkit.MimeTypeMap;

/**
 * The mime type of a file, from the extension of its name.
 */
public final class FileNameEncoder {

    private FileNameEncoder() {
    }

    /** E.g. "image/jpeg" for "a/b.JPG"; null when the name has no known extension. */
    public static String getMimeType(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1) {
            return null;
        }
        String extension = path.substring(dot + 1).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
