package com.cysaro.host.utils.common.http;

import android.os.Handler;
import android.os.Looper;

import com.cysaro.host.utils.common.http.config.HttpConfig;
import com.cysaro.host.utils.common.http.httpclient.IHttpClient;
import com.cysaro.host.utils.common.http.httpclient.OkClient;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基于 OkHttp 的请求执行器：普通接口（GET 参数放查询串，POST 为表单，含 File 参数时为 multipart）
 * 和文件下载（带进度）。结果在主线程通过 HttpCallback 返回。
 */
public final class OkHttpUtil {

    private static final OkHttpUtil INSTANCE = new OkHttpUtil();

    private HttpConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> runningKeys = Collections.synchronizedSet(new HashSet<String>());

    private OkHttpUtil() {
    }

    public static OkHttpUtil getInstance() {
        return INSTANCE;
    }

    public void init(HttpConfig config) {
        this.config = config;
    }

    public IHttpClient getHttpClient() {
        if (config == null || config.getHttpClient() == null) {
            config = new HttpConfig.Builder().setHttpClient(new OkClient()).create();
        }
        return config.getHttpClient();
    }

    private OkHttpClient client() {
        return (OkHttpClient) getHttpClient().getRealClient();
    }

    public void execute(final RequestBuilder builder) {
        final String repeatKey = builder.getRepeatKey();
        if (!builder.isRepeat() && !runningKeys.add(repeatKey)) {
            return;
        }
        Request request;
        try {
            request = buildRequest(builder);
        } catch (Exception e) {
            runningKeys.remove(repeatKey);
            deliver(builder, new HttpResult(HttpResult.RESULT_REQUEST_FAIL, e.toString(), null, builder.getRequesterId()));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runningKeys.remove(repeatKey);
                if (call.isCanceled()) {
                    return;
                }
                deliver(builder, new HttpResult(HttpResult.RESULT_REQUEST_FAIL, String.valueOf(e.getMessage()), null, builder.getRequesterId()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                HttpResult result;
                try {
                    if (!response.isSuccessful()) {
                        result = new HttpResult(HttpResult.RESULT_SERVER_ERROR, "http " + response.code(), null, builder.getRequesterId());
                    } else if (builder.getRequestType() == RequestBuilder.RequestType.FILE) {
                        result = saveFile(builder, response.body());
                    } else {
                        byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                        String text = new String(bytes, "UTF-8");
                        Object data = null;
                        ParseResponse parser = config == null ? null : config.getParseResponse(builder.getParseName());
                        if (parser != null) {
                            data = parser.parse(bytes);
                        }
                        result = new HttpResult(HttpResult.RESULT_OK, text, data, builder.getRequesterId());
                    }
                } catch (Exception e) {
                    result = new HttpResult(call.isCanceled() ? -1 : HttpResult.RESULT_SERVER_ERROR, String.valueOf(e.getMessage()), null, builder.getRequesterId());
                } finally {
                    response.close();
                    runningKeys.remove(repeatKey);
                }
                if (!call.isCanceled()) {
                    deliver(builder, result);
                }
            }
        });
    }

    /** 取消 tag（RequestBuilder.getRequesterId）对应的请求 */
    public void cancelByTag(String tag) {
        OkHttpClient client = client();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private Request buildRequest(RequestBuilder builder) {
        Request.Builder rb = new Request.Builder().tag(builder.getRequesterId());
        for (Map.Entry<String, String> h : builder.getHeaders().entrySet()) {
            if (h.getKey() != null && h.getValue() != null) {
                rb.header(h.getKey(), h.getValue());
            }
        }
        Map<String, Object> params = builder.getParams();
        if (builder.getRequestMethod() == RequestBuilder.Method.GET) {
            HttpUrl.Builder ub = HttpUrl.get(builder.getUrl()).newBuilder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                if (p.getValue() != null) {
                    ub.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
                }
            }
            return rb.url(ub.build()).get().build();
        }
        boolean hasFile = false;
        for (Object v : params.values()) {
            if (v instanceof File) {
                hasFile = true;
                break;
            }
        }
        RequestBody body;
        if (hasFile) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            MediaType fileType = MediaType.parse(builder.getFileType() == RequestBuilder.FileType.IMG
                    ? "image/*" : "application/octet-stream");
            for (Map.Entry<String, Object> p : params.entrySet()) {
                Object v = p.getValue();
                if (v instanceof File) {
                    File f = (File) v;
                    mb.addFormDataPart(p.getKey(), f.getName(), RequestBody.create(fileType, f));
                } else if (v != null) {
                    mb.addFormDataPart(p.getKey(), String.valueOf(v));
                }
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                if (p.getValue() != null) {
                    fb.add(p.getKey(), String.valueOf(p.getValue()));
                }
            }
            body = fb.build();
        }
        return rb.url(builder.getUrl()).post(body).build();
    }

    private HttpResult saveFile(final RequestBuilder builder, ResponseBody body) throws Exception {
        File file = new File(builder.getFileSavePath());
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        final long total = body == null ? -1 : body.contentLength();
        long done = 0;
        long start = System.currentTimeMillis();
        long lastReport = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 200 || done == total) {
                    lastReport = now;
                    long elapsed = Math.max(1, now - start);
                    final long cur = done;
                    final long speed = cur * 1000 / elapsed;
                    final float progress = total > 0 ? (float) cur / total : 0f;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (builder.getHttpCallback() != null) {
                                builder.getHttpCallback().downloadProgress(cur, total, progress, speed);
                            }
                        }
                    });
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        JSONObject json = new JSONObject();
        json.put("errcode", 0);
        json.put("errmsg", "");
        json.put("result", new JSONObject().put("path", file.getAbsolutePath()));
        return new HttpResult(HttpResult.RESULT_OK, json.toString(), file, builder.getRequesterId());
    }

    private void deliver(final RequestBuilder builder, final HttpResult result) {
        final HttpCallback callback = builder.getHttpCallback();
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(result);
            }
        });
    }
}
