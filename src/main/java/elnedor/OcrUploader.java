/*
 * Builds the request map for one OCR identify call and hands it to the ZimApiClient singleton. The
 * map carries the raw fields, the caller's callback if there is one, an OcrApiCallback wrapper
 * and, under data, a JSON string describing the image and its side.
 */
package elnedor;

import com.alibaba.fastjson.JSONObject;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.model.OCRInfo;

import java.util.HashMap;
import java.util.Map;

import api.ZimApiClient;

public class OcrUploader {
    public static void uploadOcr(String zimId, String ossFileName, boolean isFront, String imageBase64, APICallback<OCRInfo> callback) {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("zimId", zimId);
        hashMap.put("ossFileName", ossFileName);
        hashMap.put("isFront", Boolean.valueOf(isFront));
        hashMap.put("ocrBitmap64", imageBase64);
        if (callback != null) {
            hashMap.put("zimOcrIdentifyCallback", callback);
        }
        // The wrapper is read back from the map on the last line and passed as the callback, so
        // ZimApiClient gets the wrapper rather than the caller's callback, even when that callback
        // is null.
        hashMap.put("callback", new OcrApiCallback(hashMap, callback));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dataContext", imageBase64);
        jsonObject.put("dataType", "BASE64_JPG");
        jsonObject.put("zimId", zimId);
        // isFront true maps to side face and false maps to back.
        jsonObject.put("side", isFront ? "face" : "back");
        hashMap.put("data", jsonObject.toJSONString());
        ZimApiClient.getInstance().ocrIdentify(hashMap, (APICallback) hashMap.get("callback"));
    }
}
