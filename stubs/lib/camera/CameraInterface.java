// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package camera;

/** Takes photos with the camera of a CameraSurfaceView. */
public interface CameraInterface {
    void takePhoto(PhotoTakenListener listener);
}
