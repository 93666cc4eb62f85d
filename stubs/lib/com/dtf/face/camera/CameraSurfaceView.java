// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package com.dtf.face.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import camera.CameraInterface;

/** The camera preview of the OCR screen. No camera is opened here, so no photo is ever taken. */
public class CameraSurfaceView extends SurfaceView {
    private boolean flashOn;
    private final CameraInterface cameraInterface = listener -> {
    };

    public CameraSurfaceView(Context context) {
        super(context);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraInterface getCameraInterface() {
        return cameraInterface;
    }

    public void setFlash(boolean on) {
        flashOn = on;
    }
}
