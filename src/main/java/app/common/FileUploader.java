/*
 * Sends one file plus optional text fields to a URL as an asynchronous multipart POST through
 * OkHttp, then reports the outcome through UploadCallback. Each map entry becomes a form part, and
 * the file part comes last. Each call builds a fresh client with a body-level network logging
 * interceptor, so uploads share no client state. Results arrive on OkHttp's dispatcher thread, not
 * on the caller's thread.
 */
package app.common;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploader {
    /**
     * onFailure covers both transport errors and non-2xx responses, and neither method receives
     * the response or the error.
     */
    public interface UploadCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * A null or empty params map sends only the file part. A null uploadCallback makes the upload
     * silent.
     */
    public static void uploadFile(HashMap<String, String> params, String url, File file, UploadCallback uploadCallback) {
        // The file's bytes are read when the request body is written, not at this point.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                Log.e("okhttp", "key = " + key + "; value = " + params.get(key));
                builder.addFormDataPart(key, params.get(key));
            }
        }
        // The part is named "file" and carries the file's own name, so the server sees the local
        // file name.
        builder.addFormDataPart("file", file.getName(), requestBody);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        MultipartBody requestBody1 = builder.build();
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addNetworkInterceptor(interceptor)
                .build();
        // enqueue returns at once, and the callbacks below run later on a background thread.
        client.newCall(new Request.Builder().url(url).post(requestBody1).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("okhttp", "onFailure e " + e.getMessage());
                if (uploadCallback != null) {
                    uploadCallback.onFailure();
                }
            }

            // The body is read in full, then onSuccess runs when the response status is successful,
            // otherwise onFailure runs. The response content is not checked before success is reported.
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                response.body().string();

                Log.e("okhttp", "onResponse");
                if (uploadCallback != null) {
                    if (response.isSuccessful()) {
                        uploadCallback.onSuccess();
                    } else {
                        uploadCallback.onFailure();
                    }
                }
            }
        });
    }
}
