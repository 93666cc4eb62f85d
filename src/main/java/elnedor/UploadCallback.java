/*
 * Upload listener that turns upload outcomes into actions on the guide activity. An access-key
 * error finishes the activity, other errors are logged and post UPLOAD_FAILED, and finishing every
 * file posts UPLOAD_DONE.
 */
package elnedor;

import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;

import upload.OssUploadHelper;

public class UploadCallback implements OssUploadHelper.UploadListener {
    public final OcrGuideBaseActivity activity;

    public UploadCallback(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onUploadSuccess(int i, String objectKey, String fileName) {
        return false;
    }

    @Override
    public boolean onUploadError(int i, String objectKey, String fileName, String errMsg) {
        // The match ignores case. For this error the activity finishes with Z6003 and the method
        // returns true, without logging or posting UPLOAD_FAILED.
        if ("InvalidAccessKeyId".equalsIgnoreCase(errMsg)) {
            activity.finishWithCode("Z6003");
            return true;
        }
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "ossUploadFileError", "idx", "" + i, "fileName", fileName, "errMsg", errMsg);
        activity.handler.sendEmptyMessage(OcrGuideBaseActivity.UPLOAD_FAILED);
        return false;
    }

    @Override
    public void onFinish(int finishedCount, int totalCount) {
        // Example: 2 of 3 finished posts nothing, and 3 of 3 posts UPLOAD_DONE.
        if (finishedCount == totalCount) {
            activity.handler.sendEmptyMessage(OcrGuideBaseActivity.UPLOAD_DONE);
        }
    }
}
