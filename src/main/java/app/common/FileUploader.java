package app.common;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.logging.HttpLoggingInterceptor;

import http.b0_2;
import http.d0_2;
import http.e;
import http.e0;
import http.f;
import http.f0;
import http.x;
import http.y;

public class FileUploader {
    public interface UploadCallback {
        void onFailure2();

        void onSuccess();
    }

    /**
     * Form fields from params go in before the file part named "file". Null or empty params send
     * only the file. uploadCallback may be null.
     */
    public static void uploadFile(HashMap<String, String> params, String url, File file, UploadCallback uploadCallback) {
        e0 requestBody = e0.create(x.j("multipart/form-data"), file);
        y.a_2 builder = new y.a_2()
                .g(y.k);
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                Log.e("okhttp", "key = " + key + "; value = " + params.get(key));
                builder.a(key, params.get(key));
            }
        }
        builder.b("file", file.getName(), requestBody);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.g(HttpLoggingInterceptor.Level.BODY);

        y requestBody1 = builder.f();
        b0_2 client = new b0_2().c0()
                .d(interceptor)
                .f();
        client.b(new d0_2.a_2().B(url).r(requestBody1).b()).i(new f() {
            @Override
            public void onFailure(@NonNull e call, @NonNull IOException e) {
                Log.e("okhttp", "onFailure e " + e.getMessage());
                if (uploadCallback != null) {
                    uploadCallback.onFailure2();
                }
            }

            // The body is read in full, then onSuccess runs whenever onResponse is reached. The
            // response content is not checked before success is reported.
            @Override
            public void onResponse(@NonNull e call, @NonNull f0 response) throws IOException {
                response.x0().string();

                Log.e("okhttp", "onResponse");
                if (uploadCallback != null) {
                    uploadCallback.onSuccess();
                }
            }
        });
    }
}
