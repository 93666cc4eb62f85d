// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package com.dtf.face.log;

public enum RecordLevel { LOG_INFO, LOG_ERROR }
