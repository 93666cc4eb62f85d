// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package com.dtf.face.log;

import android.util.Log;

/** The SDK's event log; here events go to logcat only. */
public final class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    /** keyValues alternate keys and values. */
    public void recordEvent(RecordLevel level, String event, String... keyValues) {
        String text = event + " " + String.join(",", keyValues);
        if (level == RecordLevel.LOG_ERROR) Log.e("RecordService", text);
        else Log.i("RecordService", text);
    }
}
