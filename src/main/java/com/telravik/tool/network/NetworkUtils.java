/*
 * Sends each backend call as a JSON POST on one worker thread and turns the answer into a
 * callback. post queues the job. request builds the URL with buildUrl, adds the headers from
 * getCommonHeader, writes the body and parses the reply. post then reads code and data from that
 * reply. Transport and parse errors reach onFailure with "-1", and a nonzero answer code reaches
 * it with that code.
 */
package com.telravik.tool.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.bucket.AppInitializer;
import com.telravik.tool.network.response.IResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AppConfig;
import unnamed.ChannelReader;
import unnamed.DeviceUtils;

/**
 * 后端请求：POST JSON，回答为 {"code":0,"data":{...}}
 */
public class NetworkUtils {

    /** 指向后端替身的系统属性 */
    private static final String BACKEND_URL_PROPERTY = "stepaward.backend.url";
    /**
     * Used for both the connect and the read timeout, so each of those steps can wait up to ten
     * seconds.
     */
    private static final int TIMEOUT_MILLIS = 10_000;

    /**
     * With a single thread, calls run one after another in the order posted, so a slow call delays
     * every call queued behind it.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * 公共请求头
     */
    public static Map<String, String> getCommonHeader(Context context) {
        // A fresh map is built for each call, and request copies each entry into a request header.
        Map<String, String> headers = new HashMap<>();
        headers.put("deviceId", DeviceUtils.getDeviceId(context));
        headers.put("version", AppConfig.getAppVersion());
        headers.put("channel", ChannelReader.getChannel(context));
        return headers;
    }

    /**
     * 在后台线程发起 POST 请求，回调也在该后台线程
     *
     * @param path     相对 baseUrl 的路径
     * @param params   请求体
     * @param response 回调
     */
    public static void post(String path, JSONObject params, IResponse<JSONObject> response) {
        EXECUTOR.execute(() -> {
            JSONObject answer;
            try {
                answer = request(path, params);
            } catch (IOException | JSONException e) {
                // Both the IO errors of request and fastjson's JSONException from a malformed body
                // land here, and "-1" sets them apart from backend codes.
                response.onFailure("-1", e.getMessage());
                return;
            }
            // getIntValue reads a missing code as 0, so such an answer counts as success. A
            // missing data field then reaches onSuccess as null.
            int code = answer.getIntValue("code");
            if (code == 0) {
                response.onSuccess(answer.getJSONObject("data"));
            } else {
                // For example, {"code":5,"msg":"x"} gives onFailure("5", "x").
                response.onFailure(String.valueOf(code), answer.getString("msg"));
            }
        });
    }

    private static JSONObject request(String path, JSONObject params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(buildUrl(path)).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // NetworkInitializer.application must already be set, since it is passed to
            // getCommonHeader here.
            for (Map.Entry<String, String> header : getCommonHeader(NetworkInitializer.application).entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // A null params is sent as an empty JSON object.
            byte[] body = (params == null ? "{}" : params.toJSONString()).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // Only 200 passes. Any other status, such as 204 or 500, becomes an IOException like
            // "HTTP 500" and so reaches onFailure("-1", ...).
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            JSONObject answer;
            try (InputStream in = connection.getInputStream()) {
                answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // JSON.parseObject gives null for an empty body, and that is treated as a failed call
            // rather than as an answer.
            if (answer == null) {
                throw new IOException("empty answer");
            }
            return answer;
        } finally {
            // Runs both on success and on every exception, so the connection is released either
            // way.
            connection.disconnect();
        }
    }

    private static String buildUrl(String path) {
        // A system property set to a URL takes precedence over the base URL from AppInitializer's
        // config.
        String baseUrl = System.getProperty(BACKEND_URL_PROPERTY);
        if (baseUrl == null) {
            baseUrl = AppInitializer.getAppConfig().getBaseUrl();
        }
        // Ensures a single slash between base and path: a base ending in api and the path
        // sign/info give api/sign/info.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        return baseUrl + path;
    }
}
