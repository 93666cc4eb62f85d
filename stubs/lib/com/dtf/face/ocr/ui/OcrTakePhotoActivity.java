// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package com.dtf.face.ocr.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import com.dtf.face.camera.CameraSurfaceView;

/** The ID-card capture screen: the photo taken, its card-sized crop, and the flash setting. */
public class OcrTakePhotoActivity extends Activity {
    public CameraSurfaceView cameraView;
    public boolean flashOn;
    public Bitmap takenBitmap;
    public Bitmap croppedBitmap;
    public boolean showingPhoto;

    public static void setFlashOn(OcrTakePhotoActivity activity, boolean on) {
        activity.flashOn = on;
    }

    /** Drops the photo taken and goes back to the camera. */
    public static void resetCapture(OcrTakePhotoActivity activity) {
        activity.takenBitmap = null;
        activity.croppedBitmap = null;
        activity.showTakenPhoto(false);
    }

    public static void retryCapture(OcrTakePhotoActivity activity) {
        resetCapture(activity);
    }

    public void showTakenPhoto(boolean show) {
        showingPhoto = show;
    }
}
