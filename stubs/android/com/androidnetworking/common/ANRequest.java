/*
 * Stand-in for Fast Android Networking's request (not served by the registry): builds an OkHttp
 * request, sends it on OkHttp's threads and delivers the answer on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Request request;
    private final Object tag;
    private File downloadFile;
    private DownloadProgressListener progressListener;

    ANRequest(Request request, Object tag) {
        this.request = request;
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void getAsString(final StringRequestListener listener) {
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                MAIN.post(() -> {
                    if (response.isSuccessful()) {
                        listener.onResponse(body);
                    } else {
                        listener.onError(new ANError(response, body));
                    }
                });
            }
        });
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        String body = response.body() == null ? "" : response.body().string();
                        MAIN.post(() -> listener.onError(new ANError(response, body)));
                        return;
                    }
                    long total = response.body().contentLength(), read = 0;
                    downloadFile.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(downloadFile)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            final long done = read;
                            if (progressListener != null) MAIN.post(() -> progressListener.onProgress(done, total));
                        }
                    }
                    MAIN.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    MAIN.post(() -> listener.onError(new ANError(e)));
                }
            }
        });
    }

    static class Builder<B extends Builder<B>> {
        final HttpUrl.Builder url;
        final Request.Builder request = new Request.Builder();
        Object tag;

        Builder(String url) {
            this.url = HttpUrl.get(url).newBuilder();
        }

        @SuppressWarnings("unchecked")
        public B addHeaders(String key, String value) {
            try {
                request.addHeader(key, value);
            } catch (NullPointerException | IllegalArgumentException e) {
                // The library builds its headers inside a catch, so an invalid one is dropped.
            }
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B addQueryParameter(String key, String value) {
            url.addQueryParameter(key, value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setTag(Object tag) {
            this.tag = tag;
            return (B) this;
        }

        /**
         * The priority is ignored here, so requests run in OkHttp's dispatcher order; the library
         * uses it to order its own request queue.
         */
        @SuppressWarnings("unchecked")
        public B setPriority(Priority priority) {
            return (B) this;
        }

        Request.Builder request() {
            return request.url(url.build()).tag(tag);
        }

        public ANRequest build() {
            return new ANRequest(request().get().build(), tag);
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url);
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        private String json = "{}";

        public PostRequestBuilder(String url) {
            super(url);
        }

        public PostRequestBuilder addJSONObjectBody(org.json.JSONObject body) {
            json = body.toString();
            return this;
        }

        @Override
        public ANRequest build() {
            RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
            return new ANRequest(request().post(body).build(), tag);
        }
    }

    public static class DownloadBuilder extends Builder<DownloadBuilder> {
        private final File file;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            super(url);
            this.file = new File(dirPath, fileName);
        }

        @Override
        public ANRequest build() {
            ANRequest r = super.build();
            r.downloadFile = file;
            return r;
        }
    }
}
