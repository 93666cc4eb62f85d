// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package com.dtf.face.ui.overlay;

/** The SDK's confirm/cancel alert. */
public final class CommAlertOverlay {
    private CommAlertOverlay() {
    }

    public interface CommAlertOverlayListener {
        void onCancel();

        void onConfirm();
    }
}
