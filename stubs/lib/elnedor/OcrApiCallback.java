// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package elnedor;

import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.OCRInfo;

import java.util.Map;

/** The answer to an OCR request, kept with its request and with the caller's callback it goes on to. */
public class OcrApiCallback implements APICallback<OCRInfo> {
    public final Map<String, Object> request;
    public final APICallback<OCRInfo> callback;

    public OcrApiCallback(Map<String, Object> request, APICallback<OCRInfo> callback) {
        this.request = request;
        this.callback = callback;
    }
}
