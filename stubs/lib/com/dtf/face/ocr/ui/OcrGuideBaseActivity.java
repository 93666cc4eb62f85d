// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package com.dtf.face.ocr.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.dtf.face.ui.overlay.CommAlertOverlay;

/**
 * The ID-card OCR guide screen: explains the capture and leads to OcrTakePhotoActivity. It ends
 * with RESULT_OK once the upload is done (message UPLOAD_DONE on handler), or with an error code.
 */
public class OcrGuideBaseActivity extends Activity {
    public static final int UPLOAD_DONE = 1001;
    public static final int UPLOAD_FAILED = 1002;
    public static final String EXTRA_CODE = "code";

    public long lastClickTime;
    public boolean nextEnabled;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == UPLOAD_DONE) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        if (msg.what == UPLOAD_FAILED) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return false;
    });

    public static void startTakePhoto(OcrGuideBaseActivity activity) {
        activity.startActivity(new Intent(activity, OcrTakePhotoActivity.class));
    }

    public void showAlert(boolean cancelable, CommAlertOverlay.CommAlertOverlayListener listener) {
        new AlertDialog.Builder(this)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel())
                .show();
    }

    public void enableNext(boolean enabled) {
        nextEnabled = enabled;
    }

    public void onNextClick() {
        if (nextEnabled) startTakePhoto(this);
    }

    /** Ends the OCR with an SDK error code. */
    public void finishWithCode(String code) {
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_CODE, code));
        finish();
    }

    /** Ends the OCR at the user's wish. */
    public void exit() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
