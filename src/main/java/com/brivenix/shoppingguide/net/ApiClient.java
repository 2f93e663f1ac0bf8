/*
 * Builds a GET query from a parameter map, fetches the body over HttpURLConnection and parses it
 * with one shared Gson into the requested class, all wrapped in an RxJava Observable. The static
 * request path adds the route to the caller's map and turns every value into a string with
 * RequestParamsUtil, which also adds the user. It then runs the fetch on the io scheduler and
 * delivers the result on the Android main thread. No network work starts until the returned
 * Observable is subscribed.
 */
package com.brivenix.shoppingguide.net;

import android.content.Context;

import com.brivenix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 接口请求：参数以查询串发给 API 主机，返回的 JSON 解析成 Bean。
 * API 主机可由设置 api.host 指定，未指定时用调用方给出的地址。
 */
public class ApiClient {

    public static final String HOST = "http://mapi.shopping.example/";

    private static final Gson GSON = new Gson();

    private final String baseUrl;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static ApiClient create(String baseUrl) {
        // A non-null api.host system property wins over the given address, and the chosen address
        // is fixed for this instance.
        return new ApiClient(System.getProperty("api.host", baseUrl));
    }

    /**
     * 请求一个接口：路由放在空键下，与其余参数一起在 io 线程请求，结果回到主线程
     */
    public static <T> Observable<T> request(Context context, String route, Map<String, Object> params, Class<T> type) {
        // This changes the caller's map, so a reused map keeps the entry. The route is URL-encoded
        // here because get() encodes keys only, not values.
        params.put("", RequestParamsUtil.encodeValue(route));
        // Each call builds a new client on HOST, which api.host can still override.
        return create(HOST).request(RequestParamsUtil.buildParams(params, context), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No schedulers are set here, so the request runs on whatever thread subscribes.
     */
    public Observable<ResponseCategoryPro> requestCategoryPro(Map<String, String> params) {
        return request(params, ResponseCategoryPro.class);
    }

    public <T> Observable<T> request(final Map<String, String> params, final Class<T> type) {
        // fromCallable defers the fetch until subscription and passes an IOException or a parse
        // failure to the subscriber's error callback.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws IOException {
                return GSON.fromJson(get(params), type);
            }
        });
    }

    private String get(Map<String, String> params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // Values are appended exactly as given, so callers must encode them beforehand. For
            // example, ids "a,b" must arrive as a%2Cb.
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(entry.getValue());
        }
        // Pairs appear in the map's iteration order, after the base URL and '?'.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "?" + query).openConnection();
        // Connecting fails after 5 s, and each read fails after 10 s without data; both surface as
        // IOException.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // Every status other than 200, including other 2xx codes, becomes an IOException that
            // carries the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop. All bytes are collected
            // before decoding, so multi-byte UTF-8 characters are never split.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on every exception, releasing the connection.
            connection.disconnect();
        }
    }
}
