/*
 * Implements every TaskListener callback as an empty method, so a subclass overrides only the ones
 * it needs.
 */
package app.upload;

public class TaskListenerAdapter implements TaskListener {


    @Override
    public void onStart(UploadTask info) {

    }

    @Override
    public void onSuccess(UploadTask info) {

    }

    @Override
    public void onFailure(UploadTask info) {

    }

    @Override
    public void onCancel(UploadTask info) {

    }

    @Override
    public void onFinish() {

    }
}
