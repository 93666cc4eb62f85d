/*
 * Click handler that starts the photo-taking step from a guide screen through the static
 * startTakePhoto helper on OcrGuideBaseActivity, then reports the click to the analytics tracker.
 */
package elnedor;

import android.view.View;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GuideActionClickListener implements View.OnClickListener {
    public final OcrGuideBaseActivity activity;

    /**
     * The activity is kept for the listener's lifetime and passed unchanged to startTakePhoto on
     * each click.
     */
    public GuideActionClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tracking runs after startTakePhoto returns, so an exception thrown there skips tracking.
        OcrGuideBaseActivity.startTakePhoto(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
