// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package com.dtf.face.network;

/** Receives the result of an SDK server call. */
public interface APICallback<T> {
}
