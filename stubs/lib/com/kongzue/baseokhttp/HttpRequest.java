// Stand-in for BaseOkHttp's HttpRequest (com.kongzue.baseokhttp): the members the app calls, handing on to okhttp.
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class HttpRequest {

    /** Connect, read and write time limit of every request started after it is set, in milliseconds. */
    public static int TIME_OUT_DURATION = 10000;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    /** Parameters in the order added: names and values (String or File) pair up by index. */
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private UploadProgressListener uploadProgressListener;
    private ResponseListener responseListener;

    private HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest build(Context context, String url) {
        return new HttpRequest(url);
    }

    public HttpRequest addHeaders(String name, String value) {
        headers.add(name, value);
        return this;
    }

    /** A null value adds nothing. */
    public HttpRequest addParameter(String name, String value) {
        return add(name, value);
    }

    /** A null file adds nothing. */
    public HttpRequest addParameter(String name, File file) {
        return add(name, file);
    }

    /** Each file becomes its own part under the same name. */
    public HttpRequest addParameter(String name, List<File> files) {
        if (files != null) {
            for (File file : files) {
                add(name, file);
            }
        }
        return this;
    }

    private HttpRequest add(String name, Object value) {
        if (value != null) {
            names.add(name);
            values.add(value);
        }
        return this;
    }

    public HttpRequest setUploadProgressListener(UploadProgressListener listener) {
        uploadProgressListener = listener;
        return this;
    }

    public HttpRequest setResponseListener(ResponseListener listener) {
        responseListener = listener;
        return this;
    }

    /** Posts the parameters: multipart/form-data when a file is among them, else a url-encoded form. */
    public void doPost() {
        RequestBody body = values.stream().anyMatch(v -> v instanceof File) ? multipart() : form();
        if (uploadProgressListener != null) {
            body = new ProgressBody(body, uploadProgressListener);
        }
        // The URL reaches okhttp exactly as given, whereas BaseOkHttp prefixes relative paths with
        // its global serviceUrl; here a path without an http or https scheme makes okhttp's
        // Request.Builder throw IllegalArgumentException.
        Request request = new Request.Builder().url(url).headers(headers.build()).post(body).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                respond(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String text = r.body().string();
                    if (r.isSuccessful()) {
                        respond(text, null);
                    } else {
                        respond(null, new IOException("HTTP " + r.code() + " from " + url));
                    }
                } catch (IOException e) {
                    respond(null, e);
                }
            }
        });
    }

    /** Fetches the URL into the file, creating its folder. */
    public void doDownload(File file, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).headers(headers.build()).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " from " + url);
                    }
                    File folder = file.getParentFile();
                    if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                        throw new IOException("cannot create " + folder);
                    }
                    long total = r.body().contentLength();
                    long done = 0;
                    int shown = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : -1;
                            if (progress != shown && progress >= 0) {
                                shown = progress;
                                main.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    main.post(() -> listener.onDownloadSuccess(file));
                } catch (IOException e) {
                    main.post(() -> listener.onDownloadFailed(e));
                }
            }
        });
    }

    private OkHttpClient client() {
        return CLIENT.newBuilder()
                .connectTimeout(TIME_OUT_DURATION, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT_DURATION, TimeUnit.MILLISECONDS)
                .writeTimeout(TIME_OUT_DURATION, TimeUnit.MILLISECONDS)
                .build();
    }

    private RequestBody form() {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < names.size(); i++) {
            form.add(names.get(i), (String) values.get(i));
        }
        return form.build();
    }

    private RequestBody multipart() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < names.size(); i++) {
            Object value = values.get(i);
            if (value instanceof File) {
                File file = (File) value;
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(names.get(i), file.getName(), RequestBody.create(file, mediaType));
            } else {
                multipart.addFormDataPart(names.get(i), (String) value);
            }
        }
        return multipart.build();
    }

    private void respond(String response, Exception error) {
        if (responseListener != null) {
            main.post(() -> responseListener.onResponse(response, error));
        }
    }

    /** Counts the bytes written and reports each whole percent on the main thread. */
    private class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UploadProgressListener listener;

        ProgressBody(RequestBody body, UploadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long current;
                int shown = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    current += byteCount;
                    int percent = total > 0 ? (int) (current * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        long now = current;
                        main.post(() -> listener.onUpload(total > 0 ? (float) now / total : 0f, now, total, now == total));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
