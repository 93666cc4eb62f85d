/*
 * Marks the ints a task type may take: 0 for unknown, 1 for upload and 2 for download, the last
 * two being set by the FileUtils builders.
 */
package app.upload;

import androidx.annotation.IntDef;

/**
 * 任务类型
 */
@IntDef({TaskType.TYPE_UNKNOWN, TaskType.TYPE_UPLOAD, TaskType.TYPE_DOWNLOAD})
public @interface TaskType {
    int TYPE_DOWNLOAD = 2;
    int TYPE_UPLOAD = 1;
    int TYPE_UNKNOWN = 0;
}
