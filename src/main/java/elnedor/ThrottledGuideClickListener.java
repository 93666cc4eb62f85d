/*
 * Click handler that forwards to onNextClick at most once per two seconds, using lastClickTime on
 * the activity as shared state.
 */
package elnedor;

import android.view.View;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ThrottledGuideClickListener implements View.OnClickListener {
    public final OcrGuideBaseActivity activity;

    public ThrottledGuideClickListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Example: if the last accepted click was at 10000 ms, a tap at 11500 is ignored, while a
        // tap at 12001 passes and resets lastClickTime. Ignored taps are still tracked.
        if (System.currentTimeMillis() - activity.lastClickTime > 2000) {
            activity.lastClickTime = System.currentTimeMillis();
            activity.onNextClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
