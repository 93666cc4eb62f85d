/*
 * Click handler that closes the photo-taking screen with RESULT_OK and no result Intent, then
 * reports the tap for analytics.
 */
package elnedor;

import android.app.Activity;
import android.view.View;

import com.dtf.face.ocr.ui.OcrTakePhotoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FinishActivityClickListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;

    public FinishActivityClickListener(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The result is set before finish so that the caller receiving the activity result sees
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK, null);
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
