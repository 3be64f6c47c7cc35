// Stand-in for OkGo 3 (not served by any registry): a request built step by step, then sent by OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * Common part of the requests. R is raw so that a cast of tag(..)'s result to GetRequest&lt;String&gt; compiles.
 * The system property fresh.backend (a base URL) sends every request to that scheme, host and port,
 * keeping the path and query; unset, the URL goes out as written.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected HttpParams params = new HttpParams();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params = params;
        return (R) this;
    }

    /** The OkHttp request for this URL with the parameters in place. */
    protected abstract okhttp3.Request.Builder build(HttpUrl url);

    /** Sends the request; the callback is called on the main thread, unless the tag was cancelled before. */
    public void execute(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = build(target()).tag(tag);
            for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (RuntimeException e) {
            main.post(() -> callback.onError(new Response<>(null, e.toString())));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    if (!call.isCanceled()) callback.onError(new Response<>(null, e.toString()));
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                T body;
                try (okhttp3.Response closing = raw) {
                    body = callback.convertResponse(raw);
                } catch (Throwable e) {
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                    return;
                }
                Response<T> response = new Response<>(body, raw.message());
                main.post(() -> {
                    if (call.isCanceled()) return;
                    if (raw.isSuccessful()) callback.onSuccess(response);
                    else callback.onError(response);
                });
            }
        });
    }

    private HttpUrl target() {
        HttpUrl target = HttpUrl.get(url);
        String backend = System.getProperty("fresh.backend");
        if (backend == null || backend.isEmpty()) return target;
        HttpUrl base = HttpUrl.get(backend);
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
