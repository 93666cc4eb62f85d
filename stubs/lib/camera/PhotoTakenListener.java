// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package camera;

import android.graphics.Bitmap;

/** Receives a photo the camera took. */
public interface PhotoTakenListener {
    void onTakenPicture(Bitmap bitmap);
}
