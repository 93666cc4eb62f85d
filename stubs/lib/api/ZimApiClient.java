// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package api;

import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.OCRInfo;

import java.util.Map;

/** The SDK's client of its verification server, which cannot be reached here. */
public class ZimApiClient {
    private static final ZimApiClient INSTANCE = new ZimApiClient();

    public static ZimApiClient getInstance() {
        return INSTANCE;
    }

    /** Sends an ID-card photo to be read. No server is reachable here: nothing is sent and callback is never called. */
    public void ocrIdentify(Map<String, Object> request, APICallback<OCRInfo> callback) {
    }
}
