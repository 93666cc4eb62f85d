/*
 * Cancel handler for the network-error overlay. It logs the user's cancel and finishes the guide
 * activity with a code chosen from the stored error code.
 */
package elnedor;

import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ocr.ui.OcrGuideBaseActivity;
import com.dtf.face.ocr.ui.overlay.OcrIdentityNetErrorOverlay;

public class NetErrorListener implements OcrIdentityNetErrorOverlay.OnCancelListener {
    public final String errorCode;
    public final OcrGuideBaseActivity activity;

    public NetErrorListener(OcrGuideBaseActivity activity, String errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public void onCancel() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ocrNetError", "status", "user cancel on net error");
        // Z1028 is passed through unchanged, and any other value, null included, becomes Z1042.
        // For example, errorCode Z1028 gives Z1028 and Z1001 gives Z1042.
        activity.finishWithCode(!"Z1028".equals(errorCode) ? "Z1042" : "Z1028");
    }
}
