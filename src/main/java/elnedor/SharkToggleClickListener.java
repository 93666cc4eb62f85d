/*
 * Click handler that flips the camera flash. It toggles the activity's flashOn flag through the
 * static setFlashOn helper, applies the new value to the camera view and swaps the flash icon to
 * match, then reports the tap.
 */
package elnedor;

import android.view.View;
import android.widget.ImageView;

import com.dtf.face.ocr.R;
import com.dtf.face.ocr.ui.OcrTakePhotoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SharkToggleClickListener implements View.OnClickListener {
    public final OcrTakePhotoActivity activity;

    public SharkToggleClickListener(OcrTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        OcrTakePhotoActivity activity = this.activity;
        // flashOn is read again after setFlashOn, so setFlash and the icon get whatever value setFlashOn left there.
        OcrTakePhotoActivity.setFlashOn(activity, !activity.flashOn);
        OcrTakePhotoActivity activity2 = this.activity;
        activity2.cameraView.setFlash(activity2.flashOn);
        // The lookup returns null when the layout has no ocr_close_shark_img, and then only the
        // camera flash changes.
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.ocr_close_shark_img);
        if (imageView != null) {
            // Example: with flashOn false, a click sets it to true, calls setFlash(true) and shows
            // dtf_ocr_open_shark.
            imageView.setImageResource(this.activity.flashOn ? R.mipmap.dtf_ocr_open_shark : R.mipmap.dtf_ocr_close_shark);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
