// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package com.dtf.face.ocr.ui.overlay;

/** The OCR screen's network-error notice. */
public final class OcrIdentityNetErrorOverlay {
    private OcrIdentityNetErrorOverlay() {
    }

    /** Told when the user gives up after a network error. */
    public interface OnCancelListener {
        void onCancel();
    }
}
