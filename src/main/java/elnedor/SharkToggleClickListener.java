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
        // i_2 is read again after s, so d.a and the icon get whatever value s left there.
        OcrTakePhotoActivity.s(activity, !activity.i_2);
        OcrTakePhotoActivity activity2 = this.activity;
        activity2.d.a(activity2.i_2);
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.ocr_close_shark_img);
        // A missing image view skips only the icon swap; the toggle still takes effect.
        if (imageView != null) {
            imageView.setImageResource(this.activity.i_2 ? R.mipmap.dtf_ocr_open_shark : R.mipmap.dtf_ocr_close_shark);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
