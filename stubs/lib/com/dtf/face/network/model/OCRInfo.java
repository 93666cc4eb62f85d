// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package com.dtf.face.network.model;

/** What the OCR server read from an ID card. */
public class OCRInfo {
}
