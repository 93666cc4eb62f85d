// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package upload;

/** Uploads the OCR photos to the SDK's file storage; this app only implements its listener. */
public class OssUploadHelper {
    /** Told of each file's upload and of the end of the batch. */
    public interface UploadListener {
        boolean onUploadSuccess(int index, String objectKey, String fileName);

        boolean onUploadError(int index, String objectKey, String fileName, String errMsg);

        void onFinish(int finishedCount, int totalCount);
    }
}
