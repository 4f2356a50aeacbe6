/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: only the calls the app
 * makes, handing each request on to okhttp3. When the system property "stub.server" is set (e.g.
 * http://127.0.0.1:8089), every request goes to that address instead of its own host, keeping path and query.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static OkHttpClient getClient() {
        return client;
    }

    /** Runs a callback step on the main thread, as the library delivers its results. */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** The request's address, moved to the "stub.server" host when that setting is given. */
    public static HttpUrl resolve(String url) {
        HttpUrl target = HttpUrl.get(url);
        String server = System.getProperty("stub.server");
        if (server == null || server.isEmpty()) {
            return target;
        }
        HttpUrl base = HttpUrl.get(server);
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
