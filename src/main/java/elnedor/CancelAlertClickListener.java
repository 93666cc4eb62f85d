/*
 * Click handler for an OCR guide screen. It asks the held activity to show its common alert,
 * passing true, then records the click with the Sensors Data auto-track helper.
 */
package elnedor;

import android.view.View;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ui.overlay.CommAlertOverlay;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CancelAlertClickListener implements View.OnClickListener {
    public final OcrGuideBaseActivity activity;

    public CancelAlertClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The listener's confirm calls exit and its cancel does nothing.
        activity.showAlert(true, new CommAlertOverlay.CommAlertOverlayListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                activity.exit();
            }
        });
        // Tracking runs as soon as showAlert returns, before the user answers the alert, so it
        // records the tap rather than the choice made.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
