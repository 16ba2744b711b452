/*
 * Sends HTTP requests to the simulator login and log endpoints and builds the JSON bodies they
 * carry. The login and log methods each assemble a JSON body and pass it through o0O0OOoo.o0Oo0Oo.
 * They then call the string wrapper, which runs the core method in mode 0: it opens an
 * HttpURLConnection, writes the bytes and reads a response whose status must be 200. The base
 * address in the static field o0Oo0Oo is prefixed to both endpoint paths, so reassigning it
 * redirects both calls. A separate helper appends encoded query parameters to a URL builder.
 */
package com.bytedance.applog;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.applog.network.RangersHttpException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器通信相关的一些接口
 * 1. {@link #oO0oo0oo(String, String, int, int, String, String)} simulator的登录接口
 * 2. {@link #o0Oo0Oo(JSONObject, String)} 用来发送用户的埋点的log的接口
 */
public class oooo0o {
    /**
     * Indexed by the httpMethod argument of the core request: 0 selects GET and 1 selects POST.
     * Any other index throws inside the try block, where the error is logged and swallowed.
     */
    public final static String[] oooO00OO_4 = {"GET", "POST"};
    public final static String[] o0ooOOo = {"", "app_version", "tt_data", "device_id"};
    public final static String[] oO0oo0oo = new String[]{"", "version_code", "ab_version", "", "device_platform"};
    public final static String[] oo00oo00 = new String[]{"tt_data", "device_platform"};
    /**
     * Base address shared by the login and log calls; it is public and non-final, so other code
     * can reassign it before a request.
     */
    public static String o0Oo0Oo = "https://databyterangers.com.cn";
    public static JSONObject oO000oo0;

    /**
     * 用来处理simulator登录
     *
     * @param appId       当前App的AppId
     * @param appVersion  当前App的版本号
     * @param width       当前手机的分辨率width
     * @param height      当前手机的分辨率height
     * @param deviceId    当前App的DeviceId
     * @param qrCodeParam 当前二维码里的param
     * @return 服务器返回的数据，失败时为null
     */
    public static JSONObject oO0oo0oo(String appId, String appVersion, int width, int height, String deviceId, String qrCodeParam) {
        // Header fields come from o0ooOOo and are extended with the screen size and device id; a
        // JSONException while building aborts with null before any network call.
        JSONObject body = new JSONObject();
        try {
            JSONObject header = o0ooOOo(appId, appVersion);
            header.put("width", width);
            header.put("height", height);
            header.put("device_id", deviceId);
            body.put("header", header);
            body.put("qr_param", qrCodeParam);
        } catch (JSONException e) {
            OOO000.oooO00OO("U SHALL NOT PASS!", e);
            return null;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");

        // A non-200 answer raises RangersHttpException, which is ignored here so that the method
        // falls through to the empty-text check and returns null.
        String text = null;
        try {
            text = oO000oo0(1, o0Oo0Oo + "/simulator/mobile/login",
                    headers, o0O0OOoo.o0Oo0Oo(body.toString()));
        } catch (RangersHttpException e) {
            // do nothing
        }

        // Text is also null when the core request failed for other reasons or skipped a large
        // body, so all of those cases return null here.
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            OOO000.oooO00OO("U SHALL NOT PASS!", e);
        }

        return null;
    }

    /**
     * 真正的http request的实现
     *
     * @param httpMethod 0为GET，1为POST
     * @param url        the request url
     * @param headers    请求的headers
     * @param data       data
     * @param method     为0时以字符串读取返回内容，否则以字节读取
     * @return http的response
     * @throws RangersHttpException http code非200
     * @see RangersHttpException
     */
    public static oooO00OO oooO00OO(int httpMethod, String url, HashMap<String, String> headers,
                                    byte[] data, int method) throws RangersHttpException {
        // The four stream references are declared outside the try so the finally block can close
        // whichever ones were opened, whether or not an exception occurred.
        oooO00OO response = null;
        DataOutputStream output = null;
        InputStream input = null;
        BufferedReader reader = null;
        ByteArrayOutputStream buffer = null;

        // When the OOO000.oO000oo0 flag is set, the URL, each non-empty header pair and the body
        // length are logged before the request; the body bytes themselves are not logged.
        if (OOO000.oO000oo0) {
            OOO000.oooO00OO("http: " + url, null);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (!TextUtils.isEmpty(header.getKey()) && !TextUtils.isEmpty(header.getValue())) {
                        OOO000.oooO00OO(o0oOO.oooO00OO("http headers key:")
                                .append(header.getKey())
                                .append(" value:").append(header.getValue()).toString(), null);
                    }
                }
            }
            if (data != null) {
                OOO000.oooO00OO(o0oOO.oooO00OO("http data length:")
                        .append(data.length).toString(), null);
            }
        }
        // The result holder is created before the try, so a caught failure other than an HTTP
        // status still returns this holder with its content fields unset, not null.
        response = new oooO00OO(method);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Only POST enables output; an unknown method value is logged here and then fails at
            // the array lookup below.
            if (httpMethod == 0) {
                connection.setDoOutput(false);
            } else if (httpMethod == 1) {
                connection.setDoOutput(true);
            } else {
                OOO000.oooO00OO("U SHALL NOT PASS!", null);
            }
            connection.setRequestMethod(oooO00OO_4[httpMethod]);

            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Headers with an empty key or value are logged and skipped rather than added,
                    // so a null Cookie passed by the log call is simply dropped.
                    if (TextUtils.isEmpty(header.getKey()) || TextUtils.isEmpty(header.getValue())) {
                        OOO000.oooO00OO("U SHALL NOT PASS!", null);
                        continue;
                    }

                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Gzip is requested on every call, which is why both read paths below check
            // Content-Encoding and wrap the stream in GZIPInputStream when the server compressed
            // the body.
            connection.setRequestProperty("Accept-Encoding", "gzip");

            // With null or zero-length data no output stream is opened, so the request goes out
            // without a body.
            if (data != null && data.length > 0) {
                output = new DataOutputStream(connection.getOutputStream());
                output.write(data);
                output.flush();
                output.close();
            }

            // getResponseCode sends the request if it has not been sent yet. Any code other than
            // 200 becomes a RangersHttpException carrying the code and message, which the catch
            // block below rethrows.
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new RangersHttpException(responseCode, connection.getResponseMessage());
            }

            // String mode reads only bodies whose declared length is under 10240 bytes; a declared
            // length of 10240 or more is logged and the string field stays null. An unknown length
            // (-1) passes the check.
            if (method == 0) {
                int contentLength = connection.getContentLength();
                if (contentLength >= 10240) {
                    // 10kb
                    OOO000.oooO00OO("U SHALL NOT PASS!", null);
                } else {
                    InputStream inputStream = connection.getInputStream();
                    boolean isGzip = "gzip".equalsIgnoreCase(connection.getContentEncoding());
                    if (isGzip) {
                        reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(inputStream)));
                    } else {
                        reader = new BufferedReader(new InputStreamReader(inputStream));
                    }
                    // The available() count only sizes the builder. readLine strips line endings
                    // and a "\n" is appended after every line, so the text ends with a newline.
                    StringBuilder stringBuilder = new StringBuilder(inputStream.available());
                    String line;
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line).append("\n");
                    }
                    response.oooO00OO = stringBuilder.toString();

                    // The body must parse as a JSON object; otherwise the JSONException is caught
                    // below and the string field keeps the raw text. The Set-Cookie response
                    // header is copied into the object under that key, and a missing header adds
                    // no key.
                    JSONObject object = new JSONObject(response.oooO00OO);
                    String setCookie = connection.getHeaderField("Set-Cookie");
                    object.put("Set-Cookie", setCookie);
                    response.oooO00OO = object.toString();
                }
            } else {
                // Byte mode reads the whole body into a byte array in 1024-byte chunks, with no
                // size limit unlike string mode.
                input = connection.getInputStream();
                boolean isGzip = "gzip".equalsIgnoreCase(connection.getContentEncoding());
                if (isGzip) {
                    input = new GZIPInputStream(input);
                }
                buffer = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len ;
                while ((len = input.read(buf)) != -1) {
                    buffer.write(buf, 0, len);
                }
                response.oO000oo0 = buffer.toByteArray();
            }
        } catch (Throwable e) {
            // Every failure is logged, but only RangersHttpException is rethrown; I/O, JSON and
            // other errors return the holder with whatever fields were already filled.
            OOO000.oooO00OO("U SHALL NOT PASS!", e);
            if (e instanceof RangersHttpException) {
                throw (RangersHttpException) e;
            }
        } finally {
            // The close helper receives each reference, and some may still be null if their step
            // was never reached.
            O00O0O.oooO00OO(output);
            O00O0O.oooO00OO(reader);
            O00O0O.oooO00OO(input);
            O00O0O.oooO00OO(buffer);
        }

        return response;
    }

    /**
     * 用户发送用户层面的埋点log
     */
    public static void o0Oo0Oo(JSONObject event, String cookie) {
        // The body combines the header from com.bytedance.applog.oooO00OO.oo00oo00 with an
        // event_v3 array holding the single event, or an empty array when the event is null. A
        // JSONException is ignored, and the partly built body is still sent.
        JSONObject body = new JSONObject();
        try {
            body.put("header", com.bytedance.applog.oooO00OO.oo00oo00());
            JSONArray eventV3 = new JSONArray();
            if (event != null) {
                eventV3.put(event);
            }
            body.put("event_v3", eventV3);
        } catch (JSONException e) {
            // do nothing
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // The cookie travels as the Cookie header; a null or empty cookie is skipped by the header
        // loop in the core request.
        headers.put("Cookie", cookie);
        String text = null;
        try {
            text = oO000oo0(1, o0Oo0Oo + "/simulator/mobile/log",
                    headers, o0O0OOoo.o0Oo0Oo(body.toString()));
        } catch (RangersHttpException e) {
            // do nothing
        }

        // keep is false when the response text is null or empty. Unparsable JSON, a missing data
        // object or a missing keep flag all default to true. Example: {"data":{"keep":false}}
        // gives false, while {} gives true.
        boolean keep;
        if (!TextUtils.isEmpty(text)) {
            JSONObject json = null;
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                // do nothing
            }
            if (json != null) {
                JSONObject dataObj = json.optJSONObject("data");
                if (dataObj != null) {
                    keep = dataObj.optBoolean("keep", true);
                } else {
                    keep = true;
                }
            } else {
                keep = true;
            }
        } else {
            keep = false;
        }
        // Only when keep is false is com.bytedance.applog.oooO00OO.o0oOO called, with false and
        // the same cookie.
        if (!keep) {
            com.bytedance.applog.oooO00OO.o0oOO(false, cookie);
        }
    }

    /**
     * 构造header
     *
     * @param appId       当前App的AppId
     * @param appVersion  当前App的版本号
     * @return 构造好的header
     * @throws JSONException 写入数据失败
     */
    public static JSONObject o0ooOOo(String appId, String appVersion) throws JSONException {
        // A new object is returned on each call, so callers can add fields to it freely.
        // os_version is the SDK_INT API level as a string, so 29 becomes "29".
        JSONObject object = new JSONObject();
        object.put("", appId);
        object.put("", "Android");
        object.put("os_version", String.valueOf(android.os.Build.VERSION.SDK_INT));
        object.put("sdk_version", "5.3.0");
        object.put("app_version", appVersion);
        return object;
    }

    /**
     * 处理http请求，返回request的内容用字符串存储
     *
     * @return request的内容
     * @throws RangersHttpException http code非200
     * @see RangersHttpException
     */
    public static String oO000oo0(int httpMethod, String url, HashMap<String, String> headers,
                                  byte[] data) throws RangersHttpException {
        // Runs the core request in string mode 0 and returns only its string field. That field is
        // null when the declared body length was 10240 or more, or when a non-HTTP error occurred.
        return oooO00OO(httpMethod, url, headers, data, 0).oooO00OO;
    }

    /**
     * 构造一个query param的url<br/>
     * 例如原url为：http://www.xxx.com/api<br/>
     * 构造的query param: key=xxx&amp;value=yyy<br/>
     * 最终组成为url为：http://www.xxx.com/api?key=xxx&amp;value=yyy
     *
     * @param sb    url
     * @param key   query param的key
     * @param value query param的value
     */
    public static void oo00oo00(StringBuilder sb, String key, String value) {
        // A null builder, an empty key or an empty value leaves the builder unchanged.
        if (sb == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        String start;
        // The separator depends on whether the builder already contains '?'. Appending key a with
        // value "b c" to "x/api" gives "x/api?a=b%20c", and a second pair is joined with "&". Only
        // the value is passed through Uri.encode, not the key.
        if (sb.toString().indexOf('?') < 0) {
            start = "?";
        } else {
            start = "&";
        }
        sb.append(start).append(key).append("=").append(Uri.encode(value));
    }

    /**
     * 管理{@link oooo0o#oooO00OO(int, String, HashMap, byte[], int)}的返回值的类
     */
    public static class oooO00OO {
        // 字节形式的返回内容
        public byte[] oO000oo0;
        // 字符串形式的返回内容
        public String oooO00OO;

        /**
         * The argument is not used; which content field gets filled depends on the mode passed to
         * the core request.
         */
        public oooO00OO(int method) {}
    }
}
