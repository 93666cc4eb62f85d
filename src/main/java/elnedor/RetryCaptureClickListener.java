package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.dtf.face.ocr.ui.OcrTakePhotoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RetryCaptureClickListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;
    public final ImageView button;

    public RetryCaptureClickListener(OcrTakePhotoActivity activity, ImageView button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The button is disabled before calling retryCapture so a double tap cannot repeat it. This listener
        // never re-enables it.
        button.setEnabled(false);
        OcrTakePhotoActivity.retryCapture(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
