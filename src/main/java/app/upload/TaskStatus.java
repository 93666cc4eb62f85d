/*
 * Marks the ints a task status may take, 0 for waiting and 1 for running; the FileUtils builders
 * create tasks as waiting.
 */
package app.upload;

import androidx.annotation.IntDef;

/**
 * 任务状态
 */
@IntDef({TaskStatus.STATE_WAITING, TaskStatus.STATE_RUNNING})
public @interface TaskStatus {
    int STATE_RUNNING = 1;
    int STATE_WAITING = 0;
}
