/*
 * Callbacks for a transfer task: start, success, failure and cancel each receive the task, while
 * onFinish receives none.
 */
package app.upload;

public
interface TaskListener {

    void onStart(UploadTask info);

    void onSuccess(UploadTask info);

    void onFailure(UploadTask info);

    void onCancel(UploadTask info);

    void onFinish();
}
