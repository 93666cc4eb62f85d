/*
 * Click handler for the shutter button. It disables the button, asks the camera view's interface
 * to take a photo, hands the result to a TakePhotoCallback for the same activity, then reports the
 * tap.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import camera.CameraInterface;

public class TakePhotoClickListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;
    public final ImageView button;

    public TakePhotoClickListener(OcrTakePhotoActivity activity, ImageView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The button is disabled first so that repeated taps cannot start a second capture. This
        // listener never enables it again, and if cameraView or its interface is null, no photo is
        // taken and the button stays disabled.
        button.setEnabled(false);
        OcrTakePhotoActivity activity = this.activity;
        CameraSurfaceView cameraView = activity.cameraView;
        if (cameraView != null) {
            CameraInterface cameraInterface = cameraView.getCameraInterface();
            if (cameraInterface != null) {
                cameraInterface.takePhoto(new TakePhotoCallback(activity));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
