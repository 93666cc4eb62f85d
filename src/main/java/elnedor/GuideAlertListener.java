/*
 * Alert listener for a guide screen that ends the activity with a fixed result code when the user
 * confirms.
 */
package elnedor;

import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ui.overlay.CommAlertOverlay;

public class GuideAlertListener implements CommAlertOverlay.CommAlertOverlayListener {
    public final OcrGuideBaseActivity activity;

    /**
     * Keeps the activity so that onConfirm can call finishWithCode on it.
     */
    public GuideAlertListener(OcrGuideBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Only confirm reacts, passing Z6001 to finishWithCode; cancel does nothing.
        activity.finishWithCode("Z6001");
    }
}
