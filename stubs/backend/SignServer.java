/*
 * Stand-in of the app's backend (the real one cannot be had): a small HTTP server on 127.0.0.1 that
 * keeps the sign state in memory and answers the sign endpoints SignPresenter and SignAwardPresenter use.
 * It runs on a plain JVM: com.sun.net.httpserver and fastjson only.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

public class SignServer {

    private final HttpServer server;

    /** 本轮（7天）已签到天数，0..7 */
    private int signCount;
    /** 最近一次签到的日期 */
    private LocalDate lastSignDate;
    /** 本轮第7天已签到 */
    private boolean receiveCoupon;
    /** 签到提醒开关 */
    private boolean signReminderStatus;
    /** 今天的奖励是否已翻倍 */
    private boolean doubled;

    private SignServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static SignServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        SignServer signServer = new SignServer(httpServer);
        httpServer.createContext("/", signServer::handle);
        httpServer.start();
        return signServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, null);
            return;
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject body = text.isBlank() ? new JSONObject() : JSON.parseObject(text);
        JSONObject answer;
        synchronized (this) {
            switch (exchange.getRequestURI().getPath()) {
                case "/sign/info":
                    answer = ok(info());
                    break;
                case "/sign/do":
                    answer = doSign();
                    break;
                case "/sign/reminder":
                    signReminderStatus = body.getBooleanValue("status");
                    answer = ok(new JSONObject().fluentPut("signReminderStatus", signReminderStatus));
                    break;
                case "/sign/double":
                    answer = doubleAward();
                    break;
                case "/sign/closeAd":
                    answer = ok(new JSONObject().fluentPut("isShow", todaySigned() && doubled ? 0 : 1));
                    break;
                default:
                    send(exchange, 404, null);
                    return;
            }
        }
        send(exchange, 200, answer);
    }

    private boolean todaySigned() {
        return LocalDate.now().equals(lastSignDate);
    }

    private JSONObject info() {
        JSONObject data = new JSONObject();
        data.put("signCount", signCount);
        data.put("todaySigned", todaySigned());
        data.put("receiveCoupon", receiveCoupon);
        data.put("signReminderStatus", signReminderStatus);
        return data;
    }

    /** 签到奖励：第7天 1000，其余 100 * 天数 */
    private static int rewardOf(int signDay) {
        return signDay == 7 ? 1000 : 100 * signDay;
    }

    private JSONObject doSign() {
        if (todaySigned()) {
            return error(1, "already signed");
        }
        if (signCount >= 7) {
            // 新一轮
            signCount = 0;
            receiveCoupon = false;
        }
        signCount++;
        if (signCount == 7) {
            receiveCoupon = true;
        }
        lastSignDate = LocalDate.now();
        doubled = false;
        JSONObject data = info();
        data.put("signDay", signCount);
        data.put("reward", rewardOf(signCount));
        data.put("rewardUnit", "coins");
        data.put("showDouble", true);
        return ok(data);
    }

    private JSONObject doubleAward() {
        if (!todaySigned()) {
            return error(2, "not signed today");
        }
        if (doubled) {
            return error(3, "already doubled");
        }
        doubled = true;
        return ok(new JSONObject().fluentPut("signDay", signCount).fluentPut("reward", rewardOf(signCount) * 2));
    }

    private static JSONObject ok(JSONObject data) {
        return new JSONObject().fluentPut("code", 0).fluentPut("data", data);
    }

    private static JSONObject error(int code, String msg) {
        return new JSONObject().fluentPut("code", code).fluentPut("msg", msg);
    }

    private static void send(HttpExchange exchange, int status, JSONObject answer) throws IOException {
        byte[] bytes = answer == null ? new byte[0] : answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        SignServer signServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Sign backend on http://127.0.0.1:" + signServer.getPort() + "/");
    }
}
