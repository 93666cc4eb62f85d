/*
 * Click handler that turns on the guide screen's next step through enableNext(true), then reports
 * the tap to the analytics tracker.
 */
package elnedor;

import android.view.View;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OcrGuideEnableClickListener implements View.OnClickListener {
    public final OcrGuideBaseActivity activity;

    /**
     * Holds the guide activity whose enableNext is called on each click.
     */
    public OcrGuideEnableClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Calls enableNext with true on every click, with no throttle, unlike ThrottledGuideClickListener.
        activity.enableNext(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
